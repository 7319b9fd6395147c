/*
 * Loads bundled assets into state flows for the UI to collect: PNG paths from a numbered wallpaper
 * folder, and two JSON lists decoded with kotlinx.serialization. Each loader runs on the IO
 * dispatcher in viewModelScope and publishes by replacing its flow's value, and the two loaders do
 * not depend on each other or need a call order. Failures are printed, not rethrown.
 */
package com.dev.module_zqc_sleep.mvi.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_sleep.mvi.model.Classify
import com.dev.module_zqc_sleep.mvi.model.WhiteNoise
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class AssetsViewModel : ViewModel() {
    /**
     * Holds asset-relative paths such as "wallpaper_2/a.png", so each entry can be passed straight
     * to AssetManager.open.
     */
    private val _assetImages = MutableStateFlow<List<String>>(emptyList())
    val assetImages: StateFlow<List<String>> = _assetImages.asStateFlow()

    /**
     * Once loaded, this always holds exactly seven inner lists, even if the JSON array is empty.
     */
    private val _assetAudiosSplit = MutableStateFlow<List<List<WhiteNoise>>>(emptyList())
    val assetAudiosSplit: StateFlow<List<List<WhiteNoise>>> =
        _assetAudiosSplit.asStateFlow()

    private val _classify = MutableStateFlow<List<Classify>>(emptyList())
    val classify: StateFlow<List<Classify>> = _classify.asStateFlow()

    fun loadAssetImages(context: Context,folderIndex:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val images = mutableListOf<String>()
            try {
                val assetManager = context.assets
                val files = assetManager.list("wallpaper_$folderIndex")
                // A null listing adds nothing and leaves images empty.
                files?.forEach { fileName ->
                    if (fileName.endsWith(".png")) {
                        images.add("wallpaper_$folderIndex/$fileName")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Assigned even after an IOException, so a failed listing replaces earlier images with
            // an empty or partial list.
            _assetImages.value = images
        }
    }

    fun loadWhiteNoiseAndClassifyJson(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both files are read concurrently inside coroutineScope, which rethrows a failed
                // read or decode here instead of failing the launch. The audio result is published
                // before classify is awaited, so a classify failure can leave only the audio flow
                // updated.
                coroutineScope {
                    val assetAudios = async {
                        context.assets.open("white_noise.json").bufferedReader().use {
                            Json.decodeFromString<List<WhiteNoise>>(it.readText())
                        }
                    }
                    val classify = async {
                        context.assets.open("classify.json").bufferedReader().use {
                            Json.decodeFromString<List<Classify>>(it.readText())
                        }
                    }
                    _assetAudiosSplit.value = splitWhiteNoises(assetAudios.await())
                    _classify.value = classify.await()
                }
            } catch (e: Exception) {
                // On failure the flows not yet assigned keep their previous values.
                e.printStackTrace()
            }
        }
    }

    /**
     * 数据拆分-轮询平均
     */
    private fun splitWhiteNoises(whiteNoises: List<WhiteNoise>): List<List<WhiteNoise>> {
        // Round-robin example: ten noises at indices 0..9 put two each in buckets 0, 1 and 2
        // (indices 0 and 7, 1 and 8, 2 and 9) and one in each of buckets 3 to 6.
        val splitNoises = MutableList(7) { mutableListOf<WhiteNoise>() }
        whiteNoises.forEachIndexed { index, noise ->
            splitNoises[index % 7].add(noise)
        }
        return splitNoises
    }
}
