/*
 * Holds one reusable composable that draws the rounded back-arrow icon; its null content
 * description makes screen readers skip it.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ArrowBackIosNew,
        contentDescription = null
    )
}
