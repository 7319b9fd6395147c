// Stand-in for com.litao.slider.Utils of the nifty-slider library, which Maven Central does not
// serve; it holds only the member this app calls.
package com.litao.slider

import android.content.res.Resources

object Utils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
