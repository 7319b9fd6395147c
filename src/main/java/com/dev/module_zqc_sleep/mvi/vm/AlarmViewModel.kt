/*
 * Keeps the alarm screen's state (chosen wake-up time, chosen audio, enabled flag) in StateFlows,
 * and mirrors most of it in the "AlarmPreferences" SharedPreferences file so the load and read
 * methods can restore it later. parseTimeAndSetAlarm turns an "hour:minute" string into the next
 * future instant and schedules a broadcast to AlarmReceiver through AlarmManager. cancelAlarm
 * undoes this by releasing AlarmReceiver's shared MediaPlayer, cancelling the matching
 * PendingIntent and notification, and clearing the stored time. Each write updates preferences and
 * the matching flow together.
 */
package com.dev.module_zqc_sleep.mvi.vm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import androidx.lifecycle.ViewModel
import com.dev.module_zqc_sleep.broadcast.AlarmReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AlarmViewModel : ViewModel() {
    /**
     * An empty string means no wake-up time is set; this is also the value after
     * removeSelectedTime.
     */
    private val _selectedTime = MutableStateFlow("")
    val selectedTime: StateFlow<String> = _selectedTime.asStateFlow()

    /**
     * Holds a (name, path) pair only in memory; saveAlarmSetting persists a path separately, and
     * neither updates the other.
     */
    private val _audioPath = MutableStateFlow(Pair("", ""))
    val audioPath: StateFlow<Pair<String, String>> = _audioPath.asStateFlow()

    private val _isAlarmEnabled = MutableStateFlow(false)
    val isAlarmEnabled: StateFlow<Boolean> = _isAlarmEnabled.asStateFlow()
    // 更新选中的时间
    fun updateSelectedTime(context: Context, selectedTime: String) {
        // "get_up_time" is the same key that loadSelectedTime reads and removeSelectedTime
        // deletes.
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("get_up_time", selectedTime)
            // apply() writes to disk in the background, so the flow update below does not wait for
            // the disk write.
            apply()
        }
        _selectedTime.value = selectedTime
    }

    fun updateAudioPath(audioName: String,audioPath:String) {
        _audioPath.value = Pair(audioName, audioPath)
    }

    // 解析时间并设置闹钟
    fun parseTimeAndSetAlarm(context: Context, selectedTime: String) {
        // The text must be "hour:minute" with integer parts. A string without a colon fails at
        // time[1], and non-numeric parts make toInt() throw.
        val time = selectedTime.split(":")
        val hour = time[0].toInt()
        val minute = time[1].toInt()
        val now = Calendar.getInstance()
        val alarmTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Seconds are zeroed first, so picking the current minute also rolls over. Example: at
            // 07:15:20, "07:15" becomes 07:15:00 today, which is before now, so the alarm is set
            // for 07:15 tomorrow.
            if (before(now)) {
                add(Calendar.DATE, 1) // 如果闹钟时间已经过期，设置为明天
            }
        }
        setAlarm(context, alarmTime.timeInMillis)
    }

    // 使用AlarmManager设置闹钟
    private fun setAlarm(context: Context, alarmTimeInMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // One fixed request code with this Intent means a later call replaces the pending alarm
        // rather than adding a second one; FLAG_UPDATE_CURRENT keeps the existing PendingIntent and
        // only refreshes extras.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            AlarmReceiver.ALARM_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP uses wall-clock time and wakes the device. The AllowWhileIdle variant lets
        // the alarm fire even when the device is idle.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTimeInMillis,
            pendingIntent
        )
    }
    fun cancelAlarm(context: Context) {
        // 尝试停止并释放AlarmReceiver中的MediaPlayer资源
        AlarmReceiver.mediaPlayer?.apply {
            stop()
            release()
            AlarmReceiver.mediaPlayer = null // 置空，避免内存泄漏
        }

        // 从SharedPreferences中获取闹钟ID
        val alarmId = getAlarmId(context)
        // Before the alarm has fired no id is stored, and the default is the request code that
        // setAlarm used, so the pending alarm is still cancelled.
        if (alarmId != 0) {
            AlarmReceiver.mediaPlayer?.stop()
            AlarmReceiver.mediaPlayer?.release()
            AlarmReceiver.mediaPlayer = null
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Matches the PendingIntent scheduled in setAlarm: same request code, Intent and flags.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmId,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            alarmManager.cancel(pendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is cancelled under the same id as the PendingIntent request code.
            notificationManager.cancel(alarmId)
        }

        // 清除保存的时间
        removeSelectedTime(context)

    }

    // 保存所有相关设置到SharedPreferences中
    fun saveAlarmSetting(context: Context, audioPath: String, useVibrator: Boolean,alarmVolume: Float) {
        // These values are stored only and are not reflected in any flow of this ViewModel.
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("audioPath", audioPath)
            putBoolean("vibrator", useVibrator)
            putFloat("alarm_volume", alarmVolume)
            apply()
        }
    }

    // 获取当前存储的闹钟ID
    private fun getAlarmId(context: Context): Int {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        // When no "alarmId" is stored, this falls back to AlarmReceiver.ALARM_ID.
        return sharedPref.getInt("alarmId", AlarmReceiver.ALARM_ID)
    }

    fun readAlarmEnabled(context: Context) {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        // If the key has never been written, this reads false.
        val isEnabled = sharedPref.getBoolean("isAlarmEnabled", false)
        _isAlarmEnabled.value = isEnabled
    }

    fun toggleAlarmEnabled(context: Context) {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        // 获取当前的启用状态，然后取反
        val newState = !sharedPref.getBoolean("isAlarmEnabled", false)
        with(sharedPref.edit()) {
            putBoolean("isAlarmEnabled", newState)
            apply()
        }
        // 更新状态
        _isAlarmEnabled.value = newState
    }

    // 读取存储的时间
    fun loadSelectedTime(context: Context) {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        // The ?: "" fallback keeps the flow non-null, because getString's return type is nullable.
        _selectedTime.value = sharedPref.getString("get_up_time", "") ?: ""
    }

    // 清除存储的时间
    private fun removeSelectedTime(context: Context) {
        val sharedPref = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            remove("get_up_time")
            apply()
        }
        _selectedTime.value = ""
    }

}
