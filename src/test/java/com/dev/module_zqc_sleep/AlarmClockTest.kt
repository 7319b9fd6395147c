/*
 * Checks the alarm page and AlarmViewModel against the shadowed AlarmManager. A saved wake time
 * that has already passed must be scheduled for the next day, a later one for today, and starting
 * with no saved time must leave the alarm off. The page is a fragment in a bare activity, driven
 * through the compose rule by button text. Toasts and the scheduled alarm are read back from
 * shadows.
 */
package com.dev.module_zqc_sleep

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_sleep.fragment.AlarmClockFragment
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlarmClockTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    /**
     * Takes the current time, zeroes seconds and milliseconds and shifts it by whole hours. For
     * example, 10:37:12 with −1 gives 09:37:00, which has the same HH:mm the test saves, so
     * trigger times can be compared exactly.
     */
    private fun minuteFromNow(hours: Int) = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.HOUR_OF_DAY, hours)
    }

    private fun openPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AlarmClockFragment()).commitNow()
    }

    private fun hhmm(time: Calendar) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time.time)

    @Test
    fun passedTimeRingsTomorrowAndCancelClearsIt() {
        // A time one hour in the past is saved under AlarmPreferences/get_up_time before the page
        // opens.
        val wake = minuteFromNow(-1)
        context.getSharedPreferences("AlarmPreferences", 0).edit()
            .putString("get_up_time", hhmm(wake)).commit()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openPage()

        compose.onNodeWithText("开启闹钟").performClick()
        compose.onNodeWithText("闹钟已开").assertExists()
        assertEquals("闹钟已设置", ShadowToast.getTextOfLatestToast())
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType())
        // The alarm must be exact and allowed to fire while idle.
        assertTrue(alarm.isAllowWhileIdle && alarm.windowLengthMs == ShadowAlarmManager.WINDOW_EXACT)
        // The saved time has passed today, so the trigger is the same clock time a day later. For
        // example, 09:37 saved at 10:37 fires at 09:37 tomorrow.
        assertEquals(wake.apply { add(Calendar.DATE, 1) }.timeInMillis, alarm.triggerAtMs)

        compose.onNodeWithText("关闭闹钟").performClick()
        assertEquals("闹钟已取消", ShadowToast.getTextOfLatestToast())
        // After cancel no alarm may remain, and exactly two nodes must read 00:00.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        compose.onNodeWithText("闹钟已开").assertDoesNotExist()
        compose.onNodeWithText("开启闹钟").assertExists()
        assertEquals(2, compose.onAllNodesWithText("00:00").fetchSemanticsNodes().size)
    }

    @Test
    fun startWithoutTimeStaysOff() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openPage()
        compose.onNodeWithText("开启闹钟").performClick()
        assertEquals("闹钟已取消", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("闹钟已开").assertDoesNotExist()
        compose.onNodeWithText("开启闹钟").assertExists()
    }

    @Test
    fun laterTimeRingsToday() {
        // A time one hour ahead is still today, so the trigger must equal it with no day added.
        val wake = minuteFromNow(1)
        AlarmViewModel().parseTimeAndSetAlarm(context, hhmm(wake))
        assertEquals(wake.timeInMillis, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
    }
}
