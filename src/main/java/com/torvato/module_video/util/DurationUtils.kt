package com.torvato.module_video.util

/**
 * Seconds as mm:ss; an hour or more shows as more than 59 minutes.
 */
fun formatDuration(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
