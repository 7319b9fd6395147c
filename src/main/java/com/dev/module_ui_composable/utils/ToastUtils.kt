/*
 * Shows text as a short-duration Android toast on the given context.
 */
package com.dev.module_ui_composable.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showShortToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
