/*
 * Declares one top-level Compose Color constant for the module's theme.
 */
package com.dev.module_zqc_sleep.theme

import androidx.compose.ui.graphics.Color

val ColorFFF7F5FF: Color = Color(0xFFF7F5FF)
