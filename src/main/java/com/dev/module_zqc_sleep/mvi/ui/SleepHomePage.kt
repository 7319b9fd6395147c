/*
 * Lays out the sleep home screen as a scrolling column of white cards on a light background. The
 * screen keeps no state of its own. Each card's button passes that card's position in classifyTabs
 * to onNavigate, so the caller maps indexes back to categories.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_sleep.theme.ColorFFF7F5FF

/**
 * Sleep home: one card per sound category, in classifyTabs order; "更多>" reports the card's index.
 */
@Composable
fun SleepHomePage(onNavigate: (Int) -> Unit) {
    // With zero contentWindowInsets, innerPadding carries no system insets, so the status bar gap
    // is added explicitly below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = ColorFFF7F5FF
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The index passed on is the card's position in classifyTabs.
            classifyTabs.forEachIndexed { index, name ->
                Surface(
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    // Only the start gets padding; on the end the TextButton's own padding
                    // separates it from the card edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = name, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        TextButton(onClick = { onNavigate(index) }, content = moreLabel)
                    }
                }
            }
        }
    }
}
