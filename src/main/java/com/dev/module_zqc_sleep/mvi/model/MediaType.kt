/*
 * The kinds of media a MediaInfo row can describe.
 */
package com.dev.module_zqc_sleep.mvi.model

enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO
}
