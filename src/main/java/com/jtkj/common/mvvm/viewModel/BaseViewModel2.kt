package com.jtkj.common.mvvm.viewModel

import androidx.lifecycle.ViewModel

/**
 * Base of the view models made by BaseViewModelActivity2 and BaseViewModelFragment2. Screens with
 * no state of their own use it as is.
 */
open class BaseViewModel2 : ViewModel()
