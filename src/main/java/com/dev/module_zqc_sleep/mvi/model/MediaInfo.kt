package com.dev.module_zqc_sleep.mvi.model

/**
 * A media-store row as ScanMediaUtils builds it; date and size are already formatted.
 */
data class MediaInfo(
    val id: Long,
    val path: String,
    val name: String,
    val date: String,
    val size: String,
    val type: MediaType
)
