/*
 * Draws a Material 3 top app bar with the title centred in black on a white background. The
 * caller's modifier and navigation icon are passed straight through.
 */
package com.example.module_hzd_host.weight

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The opt-in covers the experimental CenterAlignedTopAppBar, so callers do not need to opt in
 * themselves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResumeTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit) = {}
) {
    CenterAlignedTopAppBar(
        title = { Text(title, color = Color.Black) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color.White,)
    )
}
