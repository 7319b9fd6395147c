/*
 * Moves the shared question index forward, or on the last question passes the selected answers,
 * context and answerStatus to showResultsOrPrompt.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.module_hzd_host.bean.Survey

class NextQuestionAction(

    private val questions: List<Survey.Question>,
    private val currentQuestionIndex: MutableIntState,
    private val selectedAnswers: SnapshotStateList<Int?>,
    private val context: Context,
    private val answerStatus: MutableState<AnswerStatus>
) {
    operator fun invoke() {
        // Increments only below the last index, so the index never passes questions.size - 1.
        if (currentQuestionIndex.intValue < questions.size - 1) {
            currentQuestionIndex.intValue++
        } else if (currentQuestionIndex.intValue == questions.size - 1) {
            showResultsOrPrompt(selectedAnswers, context, answerStatus)
        }
    }
}
