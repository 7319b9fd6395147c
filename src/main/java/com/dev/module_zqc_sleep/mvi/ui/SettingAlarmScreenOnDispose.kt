/*
 * Disposal result that unregisters the time-tick receiver; it must follow a registration on the
 * same context, because Android throws when unregistering an unregistered receiver.
 */
package com.dev.module_zqc_sleep.mvi.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.dev.module_zqc_sleep.broadcast.TimeTickReceiver

class SettingAlarmScreenOnDispose(private val context: Context, private val receiver: TimeTickReceiver) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(receiver)
    }
}
