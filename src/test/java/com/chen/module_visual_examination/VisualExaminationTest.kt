/*
 * Drives this module's test screens through clicks and checks what each one shows and starts. The
 * screens covered are the home fragment's four buttons, the E-chart run over both eyes, the chart
 * screen, the colour plates and the three astigmatism choices. The tests chain screens by taking
 * the intent an activity started and building the next activity from it, so each hop also checks
 * the target class. Toast and dialog text and drawable resource ids are read back through shadows.
 */
package com.chen.module_visual_examination

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chen.module_visual_examination.activity.AstigmatismActivity
import com.chen.module_visual_examination.activity.AstigmatismChoiceActivity
import com.chen.module_visual_examination.activity.BlindnessActivity
import com.chen.module_visual_examination.activity.ResultAActivity
import com.chen.module_visual_examination.activity.ResultActivity
import com.chen.module_visual_examination.activity.TableActivity
import com.chen.module_visual_examination.activity.VisionActivity
import com.chen.module_visual_examination.activity.VisionChoiceActivity
import com.chen.module_visual_examination.activity.VisionEyesActivity
import com.chen.module_visual_examination.activity.VisionResultActivity
import com.jtkj.common.dialog.CommonTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VisualExaminationTest {

    /**
     * setup runs the lifecycle through to resume, so views and bindings exist before the test
     * touches them.
     */
    private inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Clicks, runs posted main-thread work, then asserts the class of the next started activity.
     * It returns the intent so the caller can build that screen.
     */
    private fun next(activity: Activity, click: View, expected: Class<*>): Intent {
        click.performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        // A click that starts nothing gives a null intent and fails here.
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    @Test
    fun homeButtonsOpenTheFourTests() {
        // A bare FragmentActivity hosts the fragment, so the fragment's starts are recorded on the
        // host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        next(host, b.btnSljc, VisionActivity::class.java)
        next(host, b.btnSlb, TableActivity::class.java)
        next(host, b.btnSmcs, BlindnessActivity::class.java)
        next(host, b.btnSgcs, AstigmatismActivity::class.java)
    }

    // Answers the E on screen by its image name (img_LL_0K: K = 1 up, 2 down, 3 left, 4 right),
    // or taps 看不清, then lets the rotation end so that the next image is drawn.
    private fun answer(a: VisionChoiceActivity, correct: Boolean) {
        val b = a.binding
        // createdFromResId is the resource the drawable came from, and its entry name ends in the
        // direction digit.
        val name = a.resources.getResourceEntryName(shadowOf(b.imgQues.drawable).createdFromResId)
        // Subtracting '1' turns the digit 1–4 into an index 0–3. For example, a name ending in 3
        // gives 3 − 1 = 2, which is imgLeft.
        val button = if (!correct) b.center else listOf(b.imgUp, b.imageDown, b.imgLeft, b.imageRight)[name.last() - '1']
        button.performClick()
        val rotation = b.imgQues.animation
        // The first call starts the rotation at time 0, and the call past its duration ends it, so
        // the end of the animation takes effect without waiting for real time.
        rotation.getTransformation(0, Transformation())
        rotation.getTransformation(rotation.duration + 1, Transformation())
    }

    @Test
    fun visionRunOverBothEyesShowsTheLevels() {
        val intro = start<VisionActivity>()
        val eyes = start<VisionEyesActivity>(next(intro, intro.binding.btnnext, VisionEyesActivity::class.java))
        // Pressing next before choosing an eye must show the toast and start nothing.
        eyes.binding.btnnext.performClick()
        ShadowLooper.idleMainLooper()
        // ToastUtils shows a system toast with its own view around android:id/message.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("请先选择测试左眼或者右眼", toast!!.text.toString())
        assertNull(shadowOf(eyes).nextStartedActivity)
        eyes.binding.imageLeft.performClick()
        val chart = start<VisionChoiceActivity>(next(eyes, eyes.binding.btnnext, VisionChoiceActivity::class.java))
        val c = chart.binding
        assertEquals("左眼检测", c.title.text)
        // Two rounds of three correct answers are expected to move the level from 4.0, where the
        // right eye also starts below, to 4.2.
        repeat(2) {
            repeat(3) { answer(chart, true) }
        }
        assertEquals("4.2", c.tveyss.text)
        assertEquals("img_42", chart.resources.getResourceEntryName(shadowOf(c.imgQues.drawable).createdFromResId).take(6))
        // One right and one wrong answer at the new level must show as counts 1 and 1.
        answer(chart, true)
        answer(chart, false)
        assertEquals("1" to "1", c.tvzq.text to c.tvcw.text)
        // This answer ends the left eye. The dialog's confirm button then switches to the right
        // eye, which restarts at 4.0.
        answer(chart, true)
        ShadowLooper.idleMainLooper()
        tipsButton(com.jtkj.common.R.id.common_tips_confirm).performClick()
        assertEquals("右眼检测" to "4.0", c.title.text to c.tveyss.text)
        // Three misses at 4.0 end the right eye and start the result screen, finishing the chart.
        repeat(3) { answer(chart, false) }
        val result = start<VisionResultActivity>(shadowOf(chart).nextStartedActivity)
        assertTrue(chart.isFinishing)
        val r = result.binding
        assertEquals("左眼：4.2" to "右眼：4.0", r.tvleft.text.toString() to r.tvright.text.toString())
        assertEquals(View.VISIBLE, r.jinshi.visibility)
        // With levels 4.2 and 4.0, both eyes must get an estimate line.
        assertEquals("预估近视度数：左眼约400度，右眼约500度", r.yugu.text.toString())
        next(result, r.btnnext, BlindnessActivity::class.java)

        // A run started with extra type 2 skips the eye picker. After three misses, cancel on the
        // dialog closes the chart without starting another screen.
        val single = start<VisionChoiceActivity>(Intent().putExtra("type", 2))
        repeat(3) { answer(single, false) }
        ShadowLooper.idleMainLooper()
        tipsButton(com.jtkj.common.R.id.common_tips_cancel).performClick()
        assertTrue(single.isFinishing)
        assertNull(shadowOf(single).nextStartedActivity)
    }

    /**
     * Casts the latest dialog to CommonTipsDialog; the !! makes a missing button fail the test.
     */
    private fun tipsButton(id: Int) = (ShadowDialog.getLatestDialog() as CommonTipsDialog).findViewById<View>(id)!!

    @Test
    fun chartScreenShowsTheChartAndBackCloses() {
        val table = start<TableActivity>()
        // The chart screen's first child must be an ImageView with a drawable loaded.
        assertTrue(table.binding.root.getChildAt(0).let { it is ImageView && it.drawable != null })
        table.binding.ivBack.performClick()
        assertTrue(table.isFinishing)
    }

    /**
     * Opens the colour screen and taps the three options that taps picks, one per plate. After two
     * taps the progress must read 2/3 and 66, two thirds rounded down, and the third plate must
     * show 13. The result screen is then built from the started intent.
     */
    private fun colourRun(taps: (BlindnessActivity) -> List<View>): ResultActivity {
        val test = start<BlindnessActivity>()
        val options = taps(test)
        options[0].performClick()
        options[1].performClick()
        assertEquals("测试进度：2/3" to 66, test.binding.textSize.text.toString() to test.binding.progress.progress)
        assertEquals("13", test.binding.textA.text.toString())
        options[2].performClick()
        return start(shadowOf(test).nextStartedActivity)
    }

    @Test
    fun colourVisionAnswersGiveEachMessage() {
        // The two runs differ only in the third tap, C versus D, and that alone changes the
        // message.
        val normal = colourRun { listOf(it.binding.relaC, it.binding.relaA, it.binding.relaC) }
        assertEquals("恭喜你！颜色识别正常", normal.binding.tvresult.text.toString())
        next(normal, normal.binding.btnnext, AstigmatismActivity::class.java)
        val weak = colourRun { listOf(it.binding.relaC, it.binding.relaA, it.binding.relaD) }
        assertEquals("可能有色盲症状哦", weak.binding.tvresult.text.toString())
    }

    @Test
    fun eachAstigmatismChoiceGivesItsResult() {
        val intro = start<AstigmatismActivity>()
        val choiceIntent = next(intro, intro.binding.btnnext, AstigmatismChoiceActivity::class.java)
        // Each letter maps to the result text and the image resource the result screen must show.
        val expected = mapOf(
            "A" to ("恭喜你！视力正常" to R.mipmap.img_sm_01),
            "B" to ("可能有散光" to R.mipmap.img_sm_02),
            "C" to ("很有可能有散光" to R.mipmap.img_sm_03)
        )
        for ((letter, result) in expected) {
            // A fresh choice screen is built from the same intent for each letter, so earlier taps
            // do not carry over.
            val choice = start<AstigmatismChoiceActivity>(choiceIntent)
            val rela = mapOf("A" to choice.binding.relaA, "B" to choice.binding.relaB, "C" to choice.binding.relaC)
            val shown = start<ResultAActivity>(next(choice, rela[letter]!!, ResultAActivity::class.java))
            assertEquals(letter, shown.binding.textchoice.text.toString())
            assertEquals(result.first, shown.binding.tvresult.text.toString())
            assertEquals(result.second, shadowOf(shown.binding.imgchoice.drawable).createdFromResId)
        }
    }
}
