package com.dev.module_zqc_sleep.mvi.model

import kotlinx.serialization.Serializable

/**
 * One entry of classify.json: a tab name and the titles of its sounds, in the order of that
 * tab's white noises.
 */
@Serializable
data class Classify(
    val name: String,
    val classify: List<String>
)
