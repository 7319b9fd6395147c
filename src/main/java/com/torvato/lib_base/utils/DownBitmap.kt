package com.torvato.lib_base.utils

import android.app.AlertDialog
import android.content.Context

object DownBitmap {

    /**
     * Tells the user that a file was saved, and in which public folder.
     */
    fun succeedDialog(context: Context, folder: String) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context)
            .setTitle("保存成功")
            .setMessage("文件已保存到 $folder 文件夹")
            .setPositiveButton("确定", null)
            .show()
    }
}
