package com.dev.module_zqc_sleep.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs the block on every minute tick. ACTION_TIME_TICK reaches only receivers registered at
 * runtime, so callers register and unregister it themselves.
 */
class TimeTickReceiver(private val block: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The action check ignores any other broadcast the receiver happens to be registered for.
        if (intent.action == Intent.ACTION_TIME_TICK) {
            block()
        }
    }
}
