/*
 * Shows the current time and the chosen wake time as two cards that share one private layout: an
 * icon and grey label in a row, with the time below in large bold text. Each public function only
 * picks the icon and label.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_sleep.R

/**
 * Card with the current system time, which the settings screen takes as bedtime.
 */
@Composable
fun CurrentTimeCard(time: String) {
    TimeCard(R.mipmap.m_alarm_ic1, "当前时间", time)
}

/**
 * Card with the selected wake time; "00:00" while none is chosen.
 */
@Composable
fun SelectedTimeCard(time: String) {
    TimeCard(R.mipmap.m_alarm_ic2, "起床时间", time)
}

/**
 * fillMaxSize takes all the space the caller gives, so the caller decides the card's size.
 */
@Composable
private fun TimeCard(@DrawableRes icon: Int, label: String, time: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2FBFB)),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(icon), contentDescription = null)
            Text(text = label, color = Color(0xFF666666), fontSize = 14.sp)
        }
        // An empty time shows "00:00" for either card, not only for the wake time.
        Text(
            text = time.ifEmpty { "00:00" },
            color = Color(0xFF333333),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
