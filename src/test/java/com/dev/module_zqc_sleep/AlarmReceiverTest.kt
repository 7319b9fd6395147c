/*
 * Checks what happens when the scheduled alarm fires. AlarmViewModel saves the ringtone path,
 * vibration flag and volume and schedules 07:00; the shadowed AlarmManager fires it at once, and
 * idling the main looper lets the receiver's work run. The first test expects playback at the
 * saved volume, vibration and one notification whose stop action opens AlarmStopActivity, which
 * releases the player and clears the notification. The second expects vibration and a notification
 * but no player when no ringtone path is saved.
 */
package com.dev.module_zqc_sleep

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_sleep.activity.AlarmStopActivity
import com.dev.module_zqc_sleep.broadcast.AlarmReceiver
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Test
    fun firedAlarmRingsAndStopActivityStopsIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val path = "/sdcard/Music/ring.mp3"
        // ShadowMediaPlayer accepts only data sources registered beforehand, so the path is
        // registered with default media info to let playback start.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(context, Uri.parse(path)), ShadowMediaPlayer.MediaInfo()
        )
        AlarmViewModel().apply {
            saveAlarmSetting(context, path, true, 0.8f)
            parseTimeAndSetAlarm(context, "07:00")
        }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // fireAlarm delivers the alarm's PendingIntent now instead of at 07:00.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        shadowOf(Looper.getMainLooper()).idle()

        // AlarmReceiver.mediaPlayer is static: it must be set while ringing and null after stop.
        val player = shadowOf(AlarmReceiver.mediaPlayer)
        assertTrue(player.isReallyPlaying)
        // The saved 0.8f must reach the player unchanged.
        assertEquals(0.8f, player.leftVolume)
        assertTrue(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()
        // There must be exactly one notification and one channel, and the notification must use
        // that channel.
        assertEquals(notification.channelId, (notifications.notificationChannels.single() as NotificationChannel).id)

        // savedIntent is the intent inside the action's PendingIntent, and building the activity
        // from it stands for the stop tap.
        val stop = shadowOf(notification.actions[0].actionIntent).savedIntent
        val activity = Robolectric.buildActivity(AlarmStopActivity::class.java, stop).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(AlarmReceiver.mediaPlayer)
        // END is the state after release(), not just stop().
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun alarmWithNoRingtoneSavedStillVibratesAndNotifies() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AlarmViewModel().apply {
            saveAlarmSetting(context, "", true, 0.5f)
            parseTimeAndSetAlarm(context, "07:00")
        }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        shadowOf(Looper.getMainLooper()).idle()

        // With no ringtone no player is created, yet vibration and the notification must still
        // happen.
        assertNull(AlarmReceiver.mediaPlayer)
        assertTrue(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's content tap must also open AlarmStopActivity.
        assertEquals(AlarmStopActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
