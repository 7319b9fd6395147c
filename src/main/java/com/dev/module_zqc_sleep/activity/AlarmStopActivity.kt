/*
 * Stops a ringing alarm when opened with an alarm_id extra, then closes without showing any
 * screen. It stops and frees the media player shared through AlarmReceiver, cancels the scheduled
 * AlarmManager broadcast for that id, and dismisses the notification whose id equals the alarm id.
 */
package com.dev.module_zqc_sleep.activity

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dev.module_zqc_sleep.broadcast.AlarmReceiver

class AlarmStopActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the alarm ID from intent
        val alarmId = intent.getIntExtra("alarm_id", -1)
        
        // -1 is the default when the extra is absent, so without an id nothing is stopped or
        // cancelled and the activity just finishes.
        if (alarmId != -1) {
            // Stop the alarm
            AlarmReceiver.mediaPlayer?.stop()
            AlarmReceiver.mediaPlayer?.release()
            // A released MediaPlayer cannot be reused, so the shared reference is cleared to show
            // that no player remains.
            AlarmReceiver.mediaPlayer = null
            
            // Cancel the alarm
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // The request code is the alarm id and the intent targets AlarmReceiver, so this
            // PendingIntent matches one built the same way for that alarm, which
            // AlarmManager.cancel needs in order to find it.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                alarmId,
                Intent(this, AlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
            
            // Cancel notification
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(alarmId)
        }
        
        // Runs on both paths, so the activity never stays on screen.
        finish()
    }
}
