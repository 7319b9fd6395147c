package com.jtkj.common.utils

import android.app.Activity
import android.graphics.Color
import com.torvato.lib_base.utils.BaseUtils

object MyStatusBarUtils {

    /**
     * Paints the status bar with a colour string such as "#00FFFFFF". On a light colour the
     * status bar icons turn dark so they stay readable.
     */
    fun setStatusBar(activity: Activity, color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        BaseUtils.setStatusBar(activity, Color.parseColor(color))
    }
}
