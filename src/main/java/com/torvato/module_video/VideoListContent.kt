/*
 * Renders a video list for one bVid by getting the view model, requesting that list, and then
 * drawing VideoListScreen with both.
 */
package com.torvato.module_video

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torvato.module_video.module.BilibiliVideoViewModel

class VideoListContent(private val bVid:String) {
    @Composable
    operator fun invoke() {
        val viewModel =
            viewModel(modelClass = BilibiliVideoViewModel::class)
        // This call is in the composable body, so it runs again each time invoke recomposes, not
        // only on first composition.
        viewModel.fetchVideoList(bVid)
        VideoListScreen(viewModel,bVid)
    }
}
