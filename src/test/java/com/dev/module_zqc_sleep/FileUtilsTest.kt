/*
 * Checks that FileUtils.openFile starts a view intent for a file whose name has a space and
 * non-ASCII characters. The intent must carry a URI from the app's fileProvider authority and the
 * type audio/mpeg.
 */
package com.dev.module_zqc_sleep

import android.content.Intent
import androidx.activity.ComponentActivity
import com.dev.module_zqc_sleep.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    @Test
    fun openFileGivesProviderUriAndTypeForNonAsciiName() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.filesDir, "雨夜 录音.mp3").apply { writeText("x") }

        FileUtils.openFile(activity, file.path)

        // This is the intent openFile passed to startActivity on the activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("${activity.packageName}.fileProvider", intent.data!!.authority)
        assertEquals("audio/mpeg", intent.type)
    }
}
