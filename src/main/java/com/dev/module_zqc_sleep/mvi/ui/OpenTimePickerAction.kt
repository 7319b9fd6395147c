/*
 * Only ever sets the time-picker flag to true; repeated calls leave it true.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.runtime.MutableState

internal class OpenTimePickerAction(private val showTimePicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke()  {
        showTimePicker.value = true
    }
}
