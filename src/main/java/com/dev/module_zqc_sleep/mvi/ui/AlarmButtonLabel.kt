package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Start button text: the button turns the alarm off while it is on, and on otherwise.
 */
@Composable
fun AlarmButtonLabel(isAlarmOn: Boolean) {
    // The label names the action a tap performs, not the current state.
    Text(
        text = if (isAlarmOn) "关闭闹钟" else "开启闹钟",
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
