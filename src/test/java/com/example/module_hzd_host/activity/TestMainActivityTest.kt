/*
 * Runs the questionnaire screen against its own bundled JSON, which the test also decodes into
 * `Survey` to learn the question count and the possible results. It pages forward through every
 * question unanswered and expects the unanswered toast. It then pages back to the first question,
 * picks option D everywhere and expects one of the survey's result texts. `click` only taps nodes
 * that are fully visible.
 */
package com.example.module_hzd_host.activity

import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.module_hzd_host.bean.Survey
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TestMainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<TestMainActivity>()

    // Taps like a person: the node must be wholly on screen, not cut off by the card or the window.
    private fun click(text: String, substring: Boolean = false) {
        val node = rule.onNodeWithText(text, substring = substring)
        val semantics = node.fetchSemanticsNode()
        // A clipped node's `boundsInWindow` is shorter than its own size. The two heights must
        // agree within 0.5 px, and the failure message names the text that was cut off.
        assertEquals("$text cut off", semantics.size.height.toFloat(), semantics.boundsInWindow.height, 0.5f)
        node.performClick()
        // Waiting for idle lets the recomposition after the tap settle before the next lookup.
        rule.waitForIdle()
    }

    @Test
    fun unansweredQuestionToastsThenAllAnsweredShowsResult() {
        val survey = Json.decodeFromString<Survey>(
            rule.activity.assets.open("json/professional_personality_test.json").bufferedReader().use { it.readText() }
        )
        val last = survey.questions.size - 1
        // The start button may be missing on the first composition, so the test waits up to 10 s
        // for it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("开始答题").fetchSemanticsNodes().isNotEmpty() }
        click("开始答题")

        // With n questions, `last` = n − 1 presses of "下一题" reach the final question, where "查看结果"
        // is shown instead.
        repeat(last) { click("下一题") }
        click("查看结果")
        // The toast text is read through the message `TextView` of its view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("您有选项未选择", toast.text.toString())

        repeat(last) { click("上一题") }
        // Each pass answers question i and moves on, and the final pass presses "查看结果" instead.
        // Options are matched by substring because their labels begin with "D、" followed by more
        // text.
        for (i in 0..last) {
            click("D、", substring = true)
            click(if (i < last) "下一题" else "查看结果")
        }
        // The check uses `any` because the test only requires that the all-D answers lead to one
        // of the listed results.
        assertTrue(survey.results.any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }
}
