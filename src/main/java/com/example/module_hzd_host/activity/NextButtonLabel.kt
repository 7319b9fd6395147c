/*
 * Shows the forward button's label from the shared question index: the last question gets a
 * view-results label and every other index gets a next-question label.
 */
package com.example.module_hzd_host.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp
import com.example.module_hzd_host.bean.Survey

class NextButtonLabel(
    private val questions: List<Survey.Question>,
    private val currentQuestionIndex: MutableIntState,
) {
    @Composable
    operator fun RowScope.invoke() {
        // With an empty list, size - 1 is -1, so index 0 takes the next-question branch.
        if (currentQuestionIndex.intValue == questions.size - 1) {
            Text(text = "查看结果", fontSize = 16.sp)
        } else {
            Text(text = "下一题", fontSize = 16.sp)

        }
    }
}
