/*
 * Passes the selected-time string to onBackPress, reading it when invoked rather than when
 * constructed.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.runtime.MutableState

internal class ConfirmTimeAction(private val onBackPress: (String) -> Unit, private val selectedTime: MutableState<String>) : () -> Unit {
    override fun invoke()  {
        onBackPress.invoke(selectedTime.value)
    }
}
