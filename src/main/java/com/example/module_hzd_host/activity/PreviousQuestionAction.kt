/*
 * Steps the shared question index back by one and stops at 0, so it never goes negative.
 */
package com.example.module_hzd_host.activity

import androidx.compose.runtime.MutableIntState

class PreviousQuestionAction(
    private val currentQuestionIndex: MutableIntState,
) {
    operator fun invoke() {
        if (currentQuestionIndex.intValue > 0) {
            currentQuestionIndex.intValue--
        }
    }
}
