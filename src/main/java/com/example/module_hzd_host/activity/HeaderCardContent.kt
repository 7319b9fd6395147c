/*
 * Draws the step header of the answer flow. It walks AnswerStatus.entries in order, draws the
 * label at the same position in stepLabels, and puts a dashed line before every label but the
 * first. Reading answerStatus.value recomposes the row when the status changes.
 */
package com.example.module_hzd_host.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Read by enum position, so it needs one label per AnswerStatus entry, in the enum's order.
 */
private val stepLabels = listOf("测试说明", "答题中", "测试结果")

/**
 * One label per answer status, in the enum's order, joined by dashed lines; the current status is
 * drawn in the accent colour.
 */
@Composable
fun HeaderCardContent(answerStatus: MutableState<AnswerStatus>) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnswerStatus.entries.forEachIndexed { index, status ->
            if (index > 0) {
                // Weight 1 makes the dashed lines share the width the labels leave over.
                DashedLine(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                        .height(2.dp)
                )
            }
            Text(
                text = stepLabels[index],
                color = if (status == answerStatus.value) Color(0xFF4B6FDB) else Color.Gray,
                fontSize = 14.sp
            )
        }
    }
}
