/*
 * Holds prebuilt composable lambdas for a video list screen, kept as single shared instances so
 * the screen can pass them around without rebuilding them. The top bar lambda puts together the
 * title, the back button and the empty actions slot, and the back button wraps the back icon. The
 * ad lambda supplies one entry for a lazy list.
 */
package com.torvato.module_video

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ActivityUtils
import com.example.module_ui_compose.view.InfoFlowAdView

object ComposableSingletonsBilibiliVideoList1ActivityKt {

    /**
     * The text is sized to its own width, then shifted right by a 100dp start padding.
     */
    internal val topBarTitle: (@Composable () -> Unit) = {
        Text(
            "视频列表",
            Modifier.wrapContentWidth().padding(start = (100).dp),
            textAlign = TextAlign.Start
        )
    }

    internal val backIcon: (@Composable () -> Unit) = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "返回"
        )
    }

    /**
     * The click finishes the activity by its class rather than through a context, which this
     * lambda does not have.
     */
    internal val backButton: (@Composable () -> Unit) = {
        IconButton(
            onClick = { ActivityUtils.finishActivity(BilibiliVideoList1Activity::class.java) },
            content = backIcon
        )
    }

    // The top bar has no action buttons.
    internal val noActions: (@Composable RowScope.() -> Unit) = {
    }

    /**
     * Needed because Material3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val topBar: (@Composable () -> Unit) = {
        TopAppBar(
            title = topBarTitle,
            navigationIcon = backButton,
            actions = noActions
        )
    }

    /**
     * requiredWidth(IntrinsicSize.Max) makes the ad as wide as its widest content, even against
     * the list's width constraints.
     */
    internal val adItem: (@Composable LazyItemScope.() -> Unit) = {
        InfoFlowAdView(Modifier.requiredWidth(IntrinsicSize.Max))
    }
}
