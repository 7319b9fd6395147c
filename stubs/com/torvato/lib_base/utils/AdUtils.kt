/*
 * Stand-in for the ad service's AdUtils, which is not rebuilt here. Feed and banner ads show a
 * plain placeholder in their container; a reward video counts as watched to the end at once.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference

object AdUtils {

    private var infoFlowContainer: WeakReference<ViewGroup>? = null
    private var bannerContainer: WeakReference<ViewGroup>? = null

    fun loadInformationFlowAd(context: Context, container: ViewGroup?) {
        container ?: return
        infoFlowContainer = WeakReference(container)
        showPlaceholder(context, container, "信息流广告")
    }

    fun destroyInformationFlowAd() {
        infoFlowContainer?.get()?.removeAllViews()
        infoFlowContainer = null
    }

    fun loadBannerAd(context: Context, container: ViewGroup?) {
        container ?: return
        bannerContainer = WeakReference(container)
        showPlaceholder(context, container, "横幅广告")
    }

    fun destroyBannerAd() {
        bannerContainer?.get()?.removeAllViews()
        bannerContainer = null
    }

    fun loadCountRewardVideoAd(context: Context, onRewarded: () -> Unit) {
        onRewarded()
    }

    private fun showPlaceholder(context: Context, container: ViewGroup, text: String) {
        container.removeAllViews()
        val label = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.LTGRAY)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
        }
        container.addView(label, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
