/*
 * Drives the audio player screen from start to finish. A 3000-byte file is written to app storage
 * and registered with the shadow media player as 65 s long. A plain host activity then launches
 * the player through `PlayAudioActivity.start`, and the intent it started is replayed to build the
 * real screen. The test reads the view binding and the private `MediaPlayer` field, toggles play
 * and pause, and saves the file into the public Downloads directory.
 */
package com.dev.module_zqc_sleep

import android.Manifest
import android.app.Application
import android.media.MediaPlayer
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_sleep.activity.PlayAudioActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayAudioTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun playPauseAndSaveToDownloads() {
        // The bytes repeat 0..255 because `toByte` wraps, so the byte-for-byte check at the end
        // would catch a truncated or reordered copy. The 3000 bytes are also what the "2KB" size
        // label below is based on.
        val audio = File(context.filesDir, "rain.mp3").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // This registers media info for the file's path so the shadow player can prepare it. The
        // 65_000 ms duration drives the "01:05" label and the seek bar maximum, and the 0 is the
        // preparation delay in ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // `start` needs an activity to launch from. The intent it fires is picked up below through
        // `nextStartedActivity`.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PlayAudioActivity.start(host, audio.path, "助眠")
        val activity = Robolectric.buildActivity(PlayAudioActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val b = activity.binding
        // The field is private, so it is read by reflection to check the exact player instance the
        // screen controls.
        val player = PlayAudioActivity::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(activity) as MediaPlayer

        assertEquals("助眠", b.customsTbTitle.text.toString())
        assertEquals("rain.mp3", b.hpYpjjTiQuName.text.toString())
        // 3000 / 1024 is about 2.93, and the expected label is "2KB", so the fraction is dropped
        // rather than rounded up.
        assertEquals("大小： 2KB", b.hpYpjjTiQuSize.text.toString())
        // 65 000 ms is 1 min 5 s, shown zero-padded as minutes and seconds.
        assertEquals("01:05", b.hpYpjjTiQuTime2.text.toString())
        assertEquals(65_000, b.hpYpjjTiQuSeekBar.max)

        // The first click must start playback, attach a spinning animation to the image and switch
        // the button icon. The second click reverses all three.
        b.hpYpjjTiQuPlay.performClick()
        assertTrue(player.isPlaying)
        assertNotNull(b.hpYpjjTiQuPlayImg.animation)
        assertEquals(image(R.mipmap.module_first_img12), b.hpYpjjTiQuPlay.drawable.constantState)
        b.hpYpjjTiQuPlay.performClick()
        assertFalse(player.isPlaying)
        assertNull(b.hpYpjjTiQuPlayImg.animation)
        assertEquals(image(R.mipmap.module_first_img7), b.hpYpjjTiQuPlay.drawable.constantState)

        b.hpYpjjTiQuSave.performClick()
        // The save must produce a file with the same name in the public Downloads directory.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rain.mp3")
        assertArrayEquals(audio.readBytes(), saved.readBytes())
        assertEquals("保存成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    /**
     * Separately loaded drawables are different objects, so the shown image is identified by its
     * shared `constantState`. `!!` fails the test if the id yields no drawable.
     */
    private fun image(id: Int) = ContextCompat.getDrawable(context, id)!!.constantState
}
