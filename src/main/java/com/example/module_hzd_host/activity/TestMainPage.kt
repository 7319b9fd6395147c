/*
 * Builds a Compose quiz screen that walks through a list of survey questions and gates completion
 * on every question being answered. TestMainPage creates three pieces of remembered state: the
 * current index, the answer status and one answer slot per question. It passes them to the unshown
 * action and content objects, so those objects read and change the same state. The status decides
 * which bottom buttons appear. QuestionWithAnswers draws one question with selectable options.
 * showResultsOrPrompt checks the answer slots and moves the status to Completed only from inside
 * the ad callback.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.Survey
import com.example.module_hzd_host.weight.ResumeTopBar
import com.torvato.lib_base.utils.AdUtils

@Composable
fun TestMainPage(
    context: Context,
    questions: List<Survey.Question>,
    results: List<String>,
    onBackClick: () -> Unit
) {
    // Zero-based position into questions. Shared with the previous and next handlers and with
    // NextButtonLabel, so it must stay within 0 until questions.size minus 1.
    val currentQuestionIndex = remember { mutableIntStateOf(0) }
    // The state starts at Initial, and every branch of the bottom when reads it. Any handler that
    // writes a new value makes this screen recompose with a different button row.
    val answerStatus = remember { mutableStateOf(AnswerStatus.Initial) }
    // Holds one slot per question, and each slot is null until that question is answered, so three
    // questions give [null, null, null]. remember has no key, so the list keeps the size that
    // questions had at first composition.
    val selectedAnswers = remember { mutableStateListOf<Int?>().apply { addAll(List(questions.size) { null }) } }

    // The Scaffold's padding values are applied to the inner Column, so its content starts below
    // the top bar.
    Scaffold(topBar = {
        ResumeTopBar(title = "职业心理测试") {
            // The back button is placed in the top bar's trailing content lambda and only forwards
            // onBackClick.
            TestMainPageBackButton(onBackClick)
        }
    }, containerColor = Color(0xFFF4F6F8)) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color.White
            ) {
                // Receives the status state object itself rather than its value, so the header can
                // follow the same status the buttons use.
                HeaderCardContent(answerStatus)
            }


            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This image sits directly above the white question card, and the card's rounded
                // bottom corners make the two read as a single panel.
                Image(
                    painter = painterResource(R.mipmap.module_zqc_resume_img15),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.Crop
                )

                // The card's height is clamped between 400dp and 450dp, so long option lists stay
                // in that space unless the content scrolls.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()

                        .heightIn(min = 400.dp, max = 450.dp)
                        .padding(horizontal = 30.dp),
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                    color = Color.White
                ) {


                    // Builds a content object from all the shared state and calls it right away
                    // with the trailing (). Answer selections therefore land in the same
                    // selectedAnswers list that NextQuestionAction later checks.
                    TestMainPageStatusContent(questions, selectedAnswers, results, answerStatus, currentQuestionIndex)()

                }
            }


            Spacer(modifier = Modifier.height(50.dp))

            // The buttons shown are chosen only from answerStatus.value, so a status write
            // elsewhere swaps this row on the next recomposition.
            when (answerStatus.value) {
                AnswerStatus.Initial -> {
                    // The click forwards to StartAnsweringAction::invoke, and that action holds
                    // only the status state.
                    FilledTonalButton(
                        onClick = StartAnsweringAction(answerStatus)::invoke,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)

                            .padding(horizontal = 70.dp),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            contentColor = Color.White,
                            containerColor = Color(0xFF4B6FDB)
                        ),
                        enabled = true,
                        content = { Text(text = "开始答题") }
                    )
                }

                AnswerStatus.Answering -> {
                    // Both buttons use weight(1f), so they split the row's width evenly, and
                    // fillMaxWidth on each is then bounded by that share.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // This button receives only the index state, so going back cannot touch
                        // the answers or the status.
                        FilledTonalButton(
                            onClick = PreviousQuestionAction( currentQuestionIndex)::invoke,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .padding(horizontal = 16.dp)
                                .weight(1f),
                            colors = ButtonDefaults.filledTonalButtonColors(
                                contentColor = Color.White,
                                containerColor = Color(0xFF4B6FDB)
                            ),
                            enabled = true,
                            content = { Text(text = "上一题") }
                        )

                        // This button receives the questions, the index, the answers, a Context
                        // and the status. This is the only button here that can reach the
                        // completion path.
                        FilledTonalButton(
                            onClick = NextQuestionAction(questions,
                                currentQuestionIndex,
                                selectedAnswers,
                                context,
                                answerStatus)::invoke,

                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .padding(horizontal = 16.dp)
                                .weight(1f),
                            colors = ButtonDefaults.filledTonalButtonColors(
                                contentColor = Color.White,
                                containerColor = Color(0xFF4B6FDB)
                            ),
                            enabled = true,
                            content = {
                                with(NextButtonLabel(questions, currentQuestionIndex)) { invoke() }
                            }
                        )
                    }
                }

                // No button is drawn once the status is Completed.
                AnswerStatus.Completed -> {
                }


            }

        }


    }
}
@Composable
fun QuestionWithAnswers(
    question: Survey.Question,
    selectedAnswer: Int?,
    onAnswerSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = question.question,
            modifier = Modifier.padding(bottom = 24.dp),
            style = MaterialTheme.typography.headlineMedium
        )


        // index is zero-based and is the value passed to onAnswerSelected, so it matches the Int
        // slots stored per question.
        question.options.forEachIndexed { index, option ->
            val isSelected = selectedAnswer != null && index == selectedAnswer
            // The null check means a question with no answer highlights no option. If
            // selectedAnswer is 1, only the second option gets the tinted background.
            val backgroundColor = if (isSelected) {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
            } else {
                Color.Transparent
            }
            val contentColor = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurface
            }


            // The container colour is transparent, so the rounded background modifier supplies the
            // only visible fill for a selected option.
            TextButton(
                onClick = { onAnswerSelected(index) },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, shape = RoundedCornerShape(24.dp)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Text(
                    text = option,
                    modifier = Modifier.padding(16.dp),
                    color = contentColor,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    }
}



@Composable
fun DashedLine(modifier: Modifier = Modifier) {
    // The Canvas takes its size wholly from the given modifier, so a caller that passes no size
    // gets nothing drawn.
    Canvas(
        modifier = modifier,
        onDraw = DashedLineDrawer,
    )
}



@Preview(showBackground = true)
@Composable
fun TestMainPagePreview() {

}





/**
 * Runs the completion check against the shared answer list. If the list is empty, any returns
 * false, so no prompt is shown and the ad load starts at once.
 */
fun showResultsOrPrompt(
    selectedAnswers: SnapshotStateList<Int?>,
    context: Context,
    answerStatus: MutableState<AnswerStatus>
) {
    // 校验所有问题是否都有选择答案
    val unanswered = selectedAnswers.any { it == null }
    // For answers [0, null, 2], the second slot is null, so the toast appears and the status stays
    // unchanged.
    if (unanswered) {
        ToastUtils.showShort("您有选项未选择")
        return // 如果有未选择的答案，直接返回，不执行后续操作
    }

    // 广告回调中将答题状态更新为完成
    AdUtils.loadCountRewardVideoAd(context) {
        // The status changes only if AdUtils invokes this lambda, so if the ad never reports back,
        // the screen stays in its current state.
        answerStatus.value = AnswerStatus.Completed
    }
}
