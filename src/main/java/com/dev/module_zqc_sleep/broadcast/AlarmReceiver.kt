package com.dev.module_zqc_sleep.broadcast

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.activity.AlarmStopActivity

/**
 * Fired by the alarm that AlarmViewModel.setAlarm schedules. Plays the ringtone saved by
 * saveAlarmSetting at its volume (none when none was saved), vibrates when that was set, and posts
 * a notification whose action opens AlarmStopActivity, which stops the sound.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * ALARM_ID is used three times: as the stop PendingIntent's request code, as the "alarm_id"
     * extra, and as the notification id. Every firing therefore reuses one PendingIntent and one
     * notification.
     */
    companion object {
        // Request code of the scheduled alarm and id of its notification.
        const val ALARM_ID = 1
        private const val CHANNEL_ID = "alarm_clock"

        // Kept here so AlarmStopActivity and cancelAlarm can stop the ringing.
        var mediaPlayer: MediaPlayer? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        sharedPref.edit().putInt("alarmId", ALARM_ID).apply()

        // MediaPlayer.setVolume takes a scalar from 0.0 to 1.0 per channel. 0.5 applies only when
        // no volume was saved.
        val volume = sharedPref.getFloat("alarm_volume", 0.5f)
        val audioPath = sharedPref.getString("audioPath", "") ?: ""
        // Frees the previous player before the reference is overwritten. Otherwise a second firing
        // would leave the first one looping with nothing left to stop it.
        mediaPlayer?.release()
        // The path is a content uri or a file path from PictureSelector; Uri.parse serves both.
        // With no ringtone saved nothing plays; vibration and the notification still go ahead.
        mediaPlayer = if (audioPath.isEmpty()) null else MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            )
            setDataSource(context, Uri.parse(audioPath))
            setVolume(volume, volume)
            // Looping keeps the ringtone going until something stops the player. Without it the
            // sound would play once.
            isLooping = true
            // prepare() is the synchronous form and must finish before start().
            prepare()
            start()
        }

        // Vibration is off unless it was saved as on. The pattern waits 0 ms, then gives three
        // 1000 ms buzzes with 500 ms gaps: 0+1000+500+1000+500+1000 = 4000 ms in all.
        if (sharedPref.getBoolean("vibrator", false)) {
            // The pattern form also works below API 26; -1 plays it once.
            @Suppress("DEPRECATION")
            ContextCompat.getSystemService(context, Vibrator::class.java)
                ?.vibrate(longArrayOf(0, 1000, 500, 1000, 500, 1000), -1)
        }

        // The activity is started from a notification, outside any task of the app, so it needs
        // NEW_TASK.
        val stopIntent = Intent(context, AlarmStopActivity::class.java)
            .putExtra("alarm_id", ALARM_ID)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // UPDATE_CURRENT refreshes the extras of the PendingIntent that already exists under
        // ALARM_ID. FLAG_IMMUTABLE is required from API 31, where mutability must be stated.
        val stopPendingIntent = PendingIntent.getActivity(
            context,
            ALARM_ID,
            stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = NotificationManagerCompat.from(context)
        // Recreating an existing channel only updates its name. The importance is fixed by the
        // first creation and can then be changed only by the user.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("闹钟")
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.m_alarm_ic4)
            .setContentTitle("闹钟")
            .setContentText("起床时间到了")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setContentIntent(stopPendingIntent)
            .addAction(0, "关闭闹钟", stopPendingIntent)
            .build()
        // Posting under the same id replaces an earlier alarm notification rather than adding a
        // second one.
        notificationManager.notify(ALARM_ID, notification)
    }
}
