/*
 * Copies each received Float into the slider position state unchanged, with no clamping.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.runtime.MutableFloatState

internal class SliderPositionSetter(private val sliderPosition: MutableFloatState) : (Float) -> Unit {
    override fun invoke(it: Float)  {
        sliderPosition.floatValue = it
    }
}
