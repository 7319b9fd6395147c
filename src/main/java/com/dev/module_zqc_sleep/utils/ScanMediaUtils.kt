/*
 * Streams MediaStore image, video and audio entries as MediaInfo items, running one content query
 * per requested media type concurrently on the IO dispatcher. Each query keeps only entries of at
 * least 1024 bytes, skips pending ones on Android 10 and later, and reads rows newest first. Each
 * row's date and size are turned into display strings before it is emitted. Items from different
 * types can interleave in the merged flow, while each type's own items stay in date order.
 */
package com.dev.module_zqc_sleep.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dev.module_zqc_sleep.mvi.model.MediaInfo
import com.dev.module_zqc_sleep.mvi.model.MediaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

object ScanMediaUtils {
    /** 按媒体类型并发查询本地媒体文件 */
    fun queryLocalMediaFlow(
        context: Context,
        vararg mediaTypes: MediaType
    ): Flow<MediaInfo> {
        // Concurrency equals the number of types, so all queries run at once. flatMapMerge needs a
        // positive value, so at least one type must be passed.
        return flowOf(*mediaTypes)
            .flatMapMerge(concurrency = mediaTypes.size) { mediaType ->
                flow {
                    val collection = when (mediaType) {
                        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    val projection = mutableListOf(
                        MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATE_ADDED,
                        MediaStore.MediaColumns.SIZE
                    )
                    // The path source depends on the version: RELATIVE_PATH (with IS_PENDING for
                    // filtering) from Android 10, and the deprecated absolute DATA column before
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        projection.add(MediaStore.MediaColumns.RELATIVE_PATH)
                        projection.add(MediaStore.MediaColumns.IS_PENDING)
                    } else {
                        @Suppress("DEPRECATION")
                        projection.add(MediaStore.MediaColumns.DATA)
                    }

                    val selection = StringBuilder("${MediaStore.MediaColumns.SIZE} >= ?")
                    val selectionArgs = mutableListOf<String>()

                    // The only selection argument binds the size floor, so rows under 1024 bytes
                    // are left out; e.g. a 900-byte file never appears.
                    selectionArgs.add("1024")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Entries still being written by another app have IS_PENDING = 1 and are
                        // excluded.
                        selection.append(" AND ${MediaStore.MediaColumns.IS_PENDING} = 0")
                    }

                    val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

                    // A null cursor skips use entirely, so that type emits nothing and the flow
                    // still completes.
                    context.contentResolver.query(
                        collection,
                        projection.toTypedArray(),
                        selection.toString(),
                        selectionArgs.toTypedArray(),
                        sortOrder
                    )?.use { cursor ->
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                        val nameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                        val dateAddedColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                        // Same column as nameColumn. On Android 10 and later the display name also
                        // forms the end of the built path.
                        val fileNameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

                        val pathIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
                        } else {
                            @Suppress("DEPRECATION")
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        }

                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(nameColumn)
                            val dateAdded = cursor.getLong(dateAddedColumn)
                            val size = cursor.getLong(sizeColumn)
                            // E.g. storage root "/storage/emulated/0", RELATIVE_PATH
                            // "DCIM/Camera/" and name "a.jpg" give
                            // "/storage/emulated/0/DCIM/Camera/a.jpg". The relative path ends with
                            // a slash, so none is inserted.
                            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val relativePath = cursor.getString(pathIndex)
                                val displayName = cursor.getString(fileNameColumn)
                                "${Environment.getExternalStorageDirectory()}/$relativePath$displayName"
                            } else {
                                // The DATA index is looked up again for each row, and it matches
                                // pathIndex.
                                @Suppress("DEPRECATION")
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                            }

                            // DATE_ADDED holds seconds since the epoch, hence the multiplication
                            // by 1000 before Date. A new formatter is built for each row.
                            val formattedDate =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).format(
                                    Date(dateAdded * 1000)
                                )
                            val formattedSize = formatFileSize(size)
                            // The downstream distinctUntilChanged drops an item only when it
                            // equals the one just before it, by MediaInfo's equals.
                            emit(
                                MediaInfo(
                                    id,
                                    path,
                                    name,
                                    formattedDate,
                                    formattedSize,
                                    type = mediaType
                                )
                            )
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO) // 仍在 IO 线程
            .distinctUntilChanged() // 可选，去重
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小(byte)
     * @return 格式化后的文件大小，保留两位小数
     */
    private fun formatFileSize(size: Long): String {
        // Same thresholds as FileUtils.formatFileSize, but Locale.ROOT always gives a dot decimal
        // separator; e.g. 2621440 gives "2.50MB" on any device.
        val hSize: String
        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024

        when {
            size < kb -> hSize = "${size}B"
            size < mb -> hSize = "${size / kb}KB"
            size < gb -> hSize = String.format(Locale.ROOT, "%.2f", size.toDouble() / mb) + "MB"
            size < tb -> hSize = String.format(Locale.ROOT, "%.2f", size.toDouble() / gb) + "GB"
            else -> hSize = String.format(Locale.ROOT, "%.2f", size.toDouble() / tb) + "TB"
        }
        return hSize
    }
}
