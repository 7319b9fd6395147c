package com.example.module_hzd_host.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A function object with an Int parameter, so it can be passed wherever an option-click callback
 * is expected.
 */
class AnswerClickAction(
    private val selectedAnswers: SnapshotStateList<Int?>,
    private val currentQuestionIndex: MutableIntState,
) : (Int) -> Unit {
    /**
     * Stores the picked option index as the answer to the current question, replacing an earlier
     * pick.
     */
    override fun invoke(option: Int) {
        // Setting an index replaces an existing slot. The list must already hold one entry per
        // question.
        selectedAnswers[currentQuestionIndex.intValue] = option
    }
}
