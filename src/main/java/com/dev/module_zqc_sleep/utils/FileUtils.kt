/*
 * Opens, shares, renames, deletes and sizes local files, and formats byte and second counts for
 * display. Opening and sharing by path first check that the file exists. They then wrap it in a
 * FileProvider content URI under "<package name>.fileProvider" and grant the receiving app read
 * access. When opening fails, the user sees a short toast rather than an exception. The object
 * holds no state.
 */
package com.dev.module_zqc_sleep.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.dev.module_ui_composable.utils.ToastUtils
import java.io.File
import java.util.Locale

object FileUtils {
    fun openFile(context: Context, filePath: String) {
        val file = File(filePath)
        // 检查文件是否存在
        if (!file.exists()) {
            ToastUtils.showShortToast(
                context,
                "文件不存在"
            )
            return
        }

        // 创建 Uri
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileProvider",
            file
        )
        // 创建 Intent
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, getMimeType(filePath))
        // The FileProvider URI points at a file private to this app, and without this grant the
        // receiving app cannot read it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShortToast(
                context,
                "没有找到适合打开此文件的应用"
            )
        }
    }

    /**
     * Works on an existing content URI instead of a path and takes its type from the
     * ContentResolver. A null type stops here with a toast, and no activity is started.
     */
    fun openFileWithUri(context: Context, fileUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }

        val mimeType = context.contentResolver.getType(fileUri)
        if (mimeType != null) {
            intent.setDataAndType(fileUri, mimeType)
        } else {
            ToastUtils.showShortToast(context,"无法确定文件类型或文件被删除")
            return
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShortToast(
                context,
                "没有找到适合打开此文件的应用"
            )
        }
    }

    fun shareFile(context: Context, filePath: String) {

        val file = File(filePath)
        // 检查文件是否存在
        if (!file.exists()){
            ToastUtils.showShortToast(
                context,
                "文件不存在"
            )
            return
        }

        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileProvider",
            file
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = context.contentResolver.getType(fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "文件分享"))
    }

    private fun getMimeType(filePath: String): String {
        val extension = File(filePath).extension
        var type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (type == null) {
            type = "*/*"
        }
        return type
    }

    /**
     * Renames inside the same parent directory. Returns false when the source is missing or the
     * new name is taken, otherwise whatever File.renameTo reports.
     */
    fun renameFile(filePath: String, newFileName: String): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            return false
        }
        val newFile = File(file.parent, newFileName)
        if (newFile.exists()) {
            return false
        }
        return file.renameTo(newFile)
    }

    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.exists()){
            file.delete()
        }else{
            false
        }
    }

    /**
     * Keeps going after a failure so that every path is tried. Missing files count as success, so
     * an empty list or a list of missing paths returns true.
     */
    fun deleteFiles(filePaths: List<String>): Boolean {
        var flag = true
        filePaths.forEach {
            val file = File(it)
            if (file.exists() && !file.delete()) {
                flag = false
            }
        }

        return flag
    }

    /**
     * A missing path gives an empty string. For a directory only its direct files are summed and
     * subfolders add nothing, so the total is not recursive.
     */
    fun getDirOrFileSize(path: String) :String{
        val file = File(path)
        if (!file.exists()) {
            return ""
        }
        return if (file.isFile) {
            formatFileSize(file.length())
        } else {
            var size: Long = 0
            file.listFiles()!!.forEach {
                size += if (it.isDirectory) {
                    0
                } else {
                    it.length()
                }
            }
            formatFileSize(size)
        }
    }
    /**
     * E.g. 45 gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05". The hour field is not
     * capped.
     */
    fun formatTime(seconds: Int): String {
        return when {
            seconds < 60 -> String.format(Locale.getDefault(), "00:%02d", seconds % 60)
            seconds < 3600 -> String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            else -> String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
        }
    }

    // 格式化文件大小
    fun formatFileSize(size: Long): String {
        // Units step by 1024. KB truncates by integer division (1536 gives "1KB"), and larger
        // units keep two decimals (3145728 gives "3.00MB") using the default locale's decimal
        // separator.
        val hSize: String
        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024

        when {
            size < kb -> hSize = "${size}B"
            size < mb -> hSize = "${size / kb}KB"
            size < gb -> hSize = String.format(Locale.getDefault(), "%.2f", size.toDouble() / mb) + "MB"
            size < tb -> hSize = String.format(Locale.getDefault(), "%.2f", size.toDouble() / gb) + "GB"
            else -> hSize = String.format(Locale.getDefault(), "%.2f", size.toDouble() / tb) + "TB"
        }
        return hSize
    }
}
