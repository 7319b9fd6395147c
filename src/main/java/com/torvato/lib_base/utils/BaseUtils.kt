package com.torvato.lib_base.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object BaseUtils {

    /**
     * Paints the status bar with the given colour; on a light colour its icons turn dark.
     */
    fun setStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // OR-ing in full alpha judges luminance on the opaque colour, so a translucent colour
        // still picks an icon tone; above 0.5 counts as light and gives dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color or 0xFF000000.toInt()) > 0.5
    }

    /**
     * Makes the status bar transparent and lets the content draw behind it.
     */
    fun setStatusBarLucency(activity: Activity) {
        val window = activity.window
        // Without this the decor keeps the insets and content never reaches under the transparent
        // bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
