/*
 * Holds one reusable RowScope composable that shows a fixed text label at 18 sp.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val saveLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "保存",
        fontSize =  18.sp
    )
}
