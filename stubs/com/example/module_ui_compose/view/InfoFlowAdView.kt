/*
 * Stand-in for the ad service's feed ad view, which is not rebuilt here: a plain placeholder.
 */
package com.example.module_ui_compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun InfoFlowAdView(modifier: Modifier) {
    Box(modifier = modifier.background(Color.LightGray), contentAlignment = Alignment.Center) {
        Text(text = "信息流广告", color = Color.DarkGray, modifier = Modifier.padding(16.dp))
    }
}
