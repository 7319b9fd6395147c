/*
 * On each call, formats the current moment with the supplied formatter and stores the result in
 * currentTime; the formatter alone decides the pattern and locale.
 */
package com.dev.module_zqc_sleep.mvi.ui

import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import java.util.Date

internal class TimeTickAction(private val formatter: SimpleDateFormat, private val currentTime: MutableState<String>) : () -> Unit {
    override fun invoke()  {
        currentTime.value =
                formatter.format(Date())
    }
}
