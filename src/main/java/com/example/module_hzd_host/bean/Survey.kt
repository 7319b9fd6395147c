package com.example.module_hzd_host.bean

import kotlinx.serialization.Serializable

/**
 * assets/json/professional_personality_test.json: the questions with their options, and the result
 * texts of the test.
 */
@Serializable
data class Survey(
    val questions: List<Question>,
    val results: List<String>
) {
    /**
     * One question and its options, in the order the JSON lists them.
     */
    @Serializable
    data class Question(
        val question: String,
        val options: List<String>
    )
}
