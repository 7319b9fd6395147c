/*
 * Stores each Boolean it receives into the shared checked state, replacing the previous value.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.runtime.MutableState

internal class CheckedSetter(private val checked: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean)  {
        checked.value = it
    }
}
