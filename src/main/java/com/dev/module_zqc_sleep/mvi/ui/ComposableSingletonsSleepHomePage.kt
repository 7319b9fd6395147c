/*
 * Holds one reusable RowScope composable that shows a fixed text label in the default style.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val moreLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "更多>"
    )
}
