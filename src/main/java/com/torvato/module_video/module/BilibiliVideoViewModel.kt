package com.torvato.module_video.module

import androidx.lifecycle.viewModelScope
import com.torvato.lib_base.viewModel.BaseViewModel
import com.torvato.module_video.entity.BilibiliVideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class BilibiliVideoViewModel : BaseViewModel() {
    /**
     * Empty until the first successful load.
     */
    private val _videoList = MutableStateFlow<List<BilibiliVideoItem>>(emptyList())
    val videoList: StateFlow<List<BilibiliVideoItem>> = _videoList

    // Replays the last URL only, so a collector that starts later still gets the part now playing.
    private val _videoUrl = MutableSharedFlow<String?>(replay = 1)
    val videoUrl: SharedFlow<String?> = _videoUrl

    /**
     * Loads the parts of bvid; on a failed request the list stays as it was.
     */
    fun fetchVideoList(bvid: String) {
        viewModelScope.launch {
            // A failed request or a response without a data array leaves the current list in
            // place.
            val data = get("/x/player/pagelist?bvid=$bvid")?.optJSONArray("data") ?: return@launch
            _videoList.value = (0 until data.length()).map {
                val page = data.getJSONObject(it)
                // optString gives an empty string for a missing first_frame, and ifEmpty turns
                // that into null.
                BilibiliVideoItem(
                    page.getLong("cid"),
                    page.getString("part"),
                    page.getInt("duration"),
                    page.optString("first_frame").ifEmpty { null }
                )
            }
        }
    }

    /**
     * Emits the first stream URL of the part, or null when the API gives none.
     */
    fun fetchVideoUrl(bvid: String, cid: Long) {
        viewModelScope.launch {
            val json = get("/x/player/playurl?bvid=$bvid&cid=$cid&platform=html5")
            // Any missing level in the chain yields null, which is emitted as well, so collectors
            // learn the part has no URL.
            _videoUrl.emit(json?.optJSONObject("data")?.optJSONArray("durl")?.optJSONObject(0)?.optString("url"))
        }
    }

    /**
     * Network and parsing run on IO; any exception, a non-JSON body included, becomes null.
     */
    private suspend fun get(path: String): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL(apiBase() + path).openConnection()
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            JSONObject(connection.getInputStream().bufferedReader().use { it.readText() })
        }.getOrNull()
    }

    companion object {
        /**
         * Address of the video API: the system property video.api.base, else the public API.
         */
        fun apiBase(): String = System.getProperty("video.api.base") ?: "https://api.bilibili.com"
    }
}
