/*
 * Picks what the test page shows from the shared answerStatus: an intro image and text while
 * Initial, the current question with its choices while Answering, and one random result string
 * once Completed. The same currentQuestionIndex and selectedAnswers objects that the navigation
 * actions change are read here, so each step or answer recomposes this content. questions and
 * selectedAnswers are indexed by the same value, so selectedAnswers needs at least as many slots
 * as there are questions.
 */
package com.example.module_hzd_host.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.Survey
import kotlin.random.Random

class TestMainPageStatusContent (
    private val questions: List<Survey.Question>,
    private val selectedAnswers: SnapshotStateList<Int?>,
    private val results: List<String>,
    private val answerStatus: MutableState<AnswerStatus>,
    private val currentQuestionIndex: MutableIntState,
) {

    @Composable
    operator fun invoke() {
        // Reading answerStatus.value here subscribes this composable, so setting it elsewhere, as
        // StartAnsweringAction does, switches the branch on the next recomposition.
        when (answerStatus.value) {
            AnswerStatus.Initial -> {
                // 显示测试的内容

                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Crop fills the padded full width and cuts off whatever overflows the bounds
                    // instead of leaving empty bars.
                    Image(
                        painter = painterResource(id = R.mipmap.module_zqc_resume_img16),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentScale = ContentScale.Crop
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = stringResource(id = R.string.test_main_content),
                        modifier = Modifier.padding(16.dp),
                        color = Color.Black,
                        fontSize = 16.sp
                    )

                }


            }

            AnswerStatus.Answering -> {

                // Both lists are read at the current index, and an index outside either one
                // throws; the next and previous actions keep it within 0..questions.size - 1.
                QuestionWithAnswers(
                    question = questions[currentQuestionIndex.intValue],
                    selectedAnswer = selectedAnswers[currentQuestionIndex.intValue],
                    onAnswerSelected = remember {
                        AnswerClickAction(
                            selectedAnswers, currentQuestionIndex
                        )
                    }
                )

            }

            // Random.nextInt(0, results.size) needs at least one result; with an empty list it
            // throws when this branch is shown.
            AnswerStatus.Completed -> {
                // 显示结果
                val randomIndex = remember { Random.nextInt(0, results.size) }
                // Picked once when this branch is entered, so a recomposition keeps the shown result.
                Text(
                    text = results[randomIndex],
                    modifier = Modifier.padding(16.dp),
                    fontSize = 20.sp
                )
            }
        }
    }


}
