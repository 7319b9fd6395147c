/*
 * Draws a centre-aligned Material 3 top app bar with a text title and a back-arrow navigation
 * button that runs backAction.
 */
package com.dev.module_ui_composable.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Top bar with a centred title and a back arrow that calls backAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTopBar(title: String, backAction: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = backAction) {
                // The content description gives the icon the spoken label "back" for accessibility
                // services, and the auto-mirrored arrow flips in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
            }
        }
    )
}
