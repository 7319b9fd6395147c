package com.torvato.lib_base.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the view models of BaseMvvmActivity and BaseMvvmFragment. currentType carries the last
 * item a data-bound layout selected, for the screen to observe.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Holds no value at first, so observers get nothing until a layout first sets it.
     */
    val currentType = MutableLiveData<Int>()
}
