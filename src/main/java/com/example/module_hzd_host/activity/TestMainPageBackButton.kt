/*
 * Shows a black back-arrow icon button that runs the given callback when tapped; the button keeps
 * no state of its own, so the caller decides what going back does.
 */
package com.example.module_hzd_host.activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TestMainPageBackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "返回",
                tint = Color.Black
            )
        }
    )
}
