/*
 * Applies one fixed light colour scheme to any content wrapped in JetComposableTheme, with no dark
 * variant.
 */
package com.dev.module_ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only four colour roles are set; the rest keep lightColorScheme's defaults.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF11CD61),
    onPrimary = Color.White,
    background = Color.White,
    surface = Color.White
)

@Composable
fun JetComposableTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}
