/*
 * Sets the shared status to Answering from any state, which makes the test page show the current
 * question.
 */
package com.example.module_hzd_host.activity

import androidx.compose.runtime.MutableState

class StartAnsweringAction(
    private val answerStatus: MutableState<AnswerStatus>
) {
    operator fun invoke() {
        answerStatus.value = AnswerStatus.Answering
    }
}
