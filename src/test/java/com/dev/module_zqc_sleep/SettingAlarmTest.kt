/*
 * Checks the save rule of the Compose alarm-setting screen. Saving is refused with a toast until
 * both a wake time and a ringtone are chosen. Once both are set, the screen finishes with
 * `RESULT_OK`, returns the time, and stores the ringtone path and volume in the "AlarmPreferences"
 * preferences. The ringtone is picked through PictureSelector: the test checks that its supporter
 * activity starts, then hands a result straight to the listener kept in the library's global
 * config. A second test checks the sleep-duration helper across midnight.
 */
package com.dev.module_zqc_sleep

import android.Manifest
import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_sleep.activity.SettingAlarmActivity
import com.dev.module_zqc_sleep.utils.AlarmUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // the ringtone card lies below Robolectric's default 470dp
class SettingAlarmTest {
    @get:Rule
    val compose = createAndroidComposeRule<SettingAlarmActivity>()

    /**
     * Clearing earlier toasts means `getTextOfLatestToast` reflects only this press; if the press
     * shows no toast, the result is null and the assertion fails.
     */
    private fun pressSave() {
        ShadowToast.reset()
        compose.onNodeWithText("设置闹钟").performClick()
    }

    @Test
    fun savesOnlyWithTimeAndRingtone() {
        val activity = compose.activity
        pressSave()
        assertEquals("请选择起床时间和起床铃声", ShadowToast.getTextOfLatestToast())

        // Opening the wake-time picker and confirming without changes must give 12:00, which the
        // next line checks.
        compose.onNodeWithText("起床目标").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("12:00").assertExists()
        pressSave()
        assertEquals("请选择起床时间和起床铃声", ShadowToast.getTextOfLatestToast())
        // A time alone is not enough, so the screen must still be open.
        assertFalse(activity.isFinishing)

        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
        )
        // PictureSelector drops calls within 600 ms of boot (its double-click guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Tapping the preset-music entry must launch the picker's supporter activity rather than
        // pick a file itself.
        compose.onNodeWithText("预设音乐").performClick()
        assertEquals(
            PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        val ring = LocalMedia().apply { fileName = "ring.mp3"; path = "/sdcard/Music/ring.mp3" }
        // The picker never actually runs. The chosen file goes directly to the callback held by
        // the singleton config, which the screen set when it opened the picker; that is why
        // "ring.mp3" then appears on screen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(ring))
        compose.onNodeWithText("ring.mp3").assertExists()
        pressSave()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen time is returned under the "resultKey" extra.
        assertEquals("12:00", shadowOf(activity).resultIntent.getStringExtra("resultKey"))
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("AlarmPreferences", 0)
        assertEquals("/sdcard/Music/ring.mp3", prefs.getString("audioPath", null))
        // The test never changes the volume, so 0.5 is the value the screen saves when left
        // untouched.
        assertEquals(0.5f, prefs.getFloat("alarm_volume", 0f))
    }

    @Test
    fun sleepDurationCrossesMidnight() {
        // From 23:00 to 07:00 is 1 h before midnight plus 7 h after, so 8 h. A plain 07:00 − 23:00
        // would give −16 h, so the helper has to wrap past midnight.
        assertEquals("8小时0分钟", AlarmUtils.calculateSleepDuration("23:00", "07:00"))
    }
}
