package com.jtkj.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object MyStatusBarUtils {

    /**
     * Paints the status bar with a colour string such as "#00FFFFFF". On a light colour the
     * status bar icons turn dark so they stay readable.
     */
    fun setStatusBar(activity: Activity, color: String) {
        val colorInt = Color.parseColor(color)
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorInt
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(colorInt or 0xFF000000.toInt()) > 0.5
    }
}
