/*
 * Computes how long it is from one "HH:mm" time to the next occurrence of another, to show a sleep
 * duration. Input that cannot be parsed yields the fixed fallback string.
 */
package com.dev.module_zqc_sleep.utils

import android.icu.text.SimpleDateFormat
import java.text.ParseException
import java.util.Locale

object AlarmUtils {
    // 计算睡眠时长的函数
    fun calculateSleepDuration(currentTime: String, selectedTime: String): String {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            val currentDate = timeFormat.parse(currentTime) ?: return "0小时00分钟"
            val selectedDate = timeFormat.parse(selectedTime) ?: return "0小时00分钟"
            var diff = selectedDate.time - currentDate.time

            // 处理跨天的情况
            if (diff < 0) {
                // E.g. 23:30 to 07:15 gives minus 16h15m, and adding one day gives 7h45m, returned
                // as "7小时45分钟".
                diff += 24 * 60 * 60 * 1000 // 加上一天的毫秒数
            }

            val hours = diff / (60 * 60 * 1000)
            val minutes = (diff % (60 * 60 * 1000)) / (60 * 1000)
            "${hours}小时${minutes}分钟"
        } catch (e: ParseException) {
            "0小时00分钟"
        }
    }
}
