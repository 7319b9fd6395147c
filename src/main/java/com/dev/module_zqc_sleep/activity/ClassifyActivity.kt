/*
 * Hosts the Compose ClassifyScreen for one category position passed in through start, wrapped in
 * the app theme and drawn edge to edge. The screen reports back through two callbacks. Back closes
 * this activity. A chosen audio item's relative path is turned into a full remote address and
 * passed, with its category name, to PlayAudioActivity.
 */
package com.dev.module_zqc_sleep.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_zqc_sleep.mvi.ui.ClassifyScreen

class ClassifyActivity : AppCompatActivity() {

    /**
     * Read lazily because the intent is only ready once the activity exists; a missing extra gives
     * position 0.
     */
    private val position: Int by lazy { intent.getIntExtra(EXTRA_POSITION, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            JetComposableTheme {
                ClassifyScreen(
                    position = position,
                    onBackClick = { finish() },
                    onPlayAudio = { audioPath, categoryName -> navigateToPlayAudio(audioPath, categoryName) }
                )
            }
        }
    }

    private fun navigateToPlayAudio(audioPath: String, categoryName: String) {
        // The relative path is appended to a fixed remote base, so PlayAudioActivity receives a
        // web address rather than a local file path.
        PlayAudioActivity.start(this, "http://media.example/an-app/app-data/$audioPath", categoryName)
    }

    companion object {
        /**
         * Both start and the position property use this key, so callers should open the activity
         * through start rather than building the intent themselves.
         */
        private const val EXTRA_POSITION = "imageName"

        fun start(context: Context, position: Int) {
            val intent = Intent(context, ClassifyActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
            }
            context.startActivity(intent)
        }
    }
}
