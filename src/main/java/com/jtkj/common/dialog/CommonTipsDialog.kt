package com.jtkj.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.jtkj.common.R

/**
 * Tip dialog with one message and a cancel and a confirm button. It cannot be dismissed by
 * tapping outside, so one of the two listeners always decides what happens next.
 */
class CommonTipsDialog(context: Context, private val text: String) : Dialog(context) {

    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common_tips)
        // setCancelable(false) also keeps the back key from dismissing the dialog.
        setCancelable(false)
        findViewById<TextView>(R.id.common_tips_text)!!.text = text
        // Neither button closes the dialog by itself. A listener must call dismiss if the dialog
        // should go. Both are read at click time, so listeners set after show still apply.
        findViewById<TextView>(R.id.common_tips_cancel)!!.setOnClickListener { cancelListener?.invoke() }
        findViewById<TextView>(R.id.common_tips_confirm)!!.setOnClickListener { confirmListener?.invoke() }
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
