/*
 * Checks the distance measurement from a single camera frame. A shadow replaces the native
 * `FaceDetector` calls so any bitmap yields one face. The screen first shows its camera-failure
 * text. `measure` is then called directly with a blank 480x640 frame, and its result must reach
 * the label, the `MmkvUtils` store, and the result screen started with it.
 */
package com.example.module_hzd_host.activity

import android.graphics.Bitmap
import android.media.FaceDetector
import android.os.Looper
import com.torvato.lib_base.utils.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TongJuTestActivityTest.OneFaceDetector::class])
class TongJuTestActivityTest {

    /** The framework detector is native code; this one finds one face with its eyes 86 px apart. */
    @Implements(FaceDetector::class)
    class OneFaceDetector {
        @Implementation
        protected fun fft_initialize(width: Int, height: Int, maxFaces: Int): Int = 0

        @Implementation
        protected fun fft_detect(bitmap: Bitmap): Int = 1

        @Implementation
        protected fun fft_get_face(face: FaceDetector.Face, i: Int) {
            // These private fields back `Face.eyesDistance()` and `Face.confidence()`, so the
            // measurement reads 86 px and 0.9.
            ReflectionHelpers.setField(face, "mEyesDist", 86f)
            ReflectionHelpers.setField(face, "mConfidence", 0.9f)
        }
    }

    @Test
    fun frameGivesDistanceThatIsSavedAndShown() {
        val activity = Robolectric.buildActivity(TongJuTestActivity::class.java).setup().get()
        // The camera-failure text is what the screen shows right after setup.
        assertEquals("未能打开相机，无法测量瞳距", activity.binding.resultTextView.text.toString())

        // A 480 px wide frame spans 2 * 30 cm * tan(30°) = 34.64 cm, so 86 px are 6.2 cm.
        assertEquals("瞳距:6.2cm", activity.measure(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)))
        // The label update is posted to the main looper, and idling runs it before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("瞳距:6.2cm", activity.binding.resultTextView.text.toString())
        // The same string is stored under "distance", the key the home fragment reads on resume.
        assertEquals("瞳距:6.2cm", MmkvUtils.get("distance", ""))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TongJuResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(TongJuResultActivity::class.java, next).setup().get()
        // The result screen shows only the number, without the "瞳距:" prefix and the "cm" unit.
        assertEquals("6.2", result.binding.tvResultNum.text.toString())
    }
}
