package com.torvato.module_video.entity

/**
 * One part of a video as the page list gives it: duration in seconds, firstFrame the cover URL or
 * null when the API has none.
 */
data class BilibiliVideoItem(
    val cid: Long,
    val part: String,
    val duration: Int,
    val firstFrame: String?
)
