package com.dev.module_zqc_sleep.mvi.model

import kotlinx.serialization.Serializable

/**
 * One sound of white_noise.json; path is relative to the media base URL.
 */
@Serializable
data class WhiteNoise(
    val name: String,
    val path: String
)
