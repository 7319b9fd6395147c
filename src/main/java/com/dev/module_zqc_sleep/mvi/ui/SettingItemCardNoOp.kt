/*
 * Shared stateless action that does nothing, for any required no-argument callback.
 */
package com.dev.module_zqc_sleep.mvi.ui

internal object SettingItemCardNoOp : () -> Unit {
    override fun invoke()  {}
}
