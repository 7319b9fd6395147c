/*
 * Tests the two pupillary-distance fragments hosted in a plain `AppCompatActivity`. `host` adds
 * the fragment, runs pending main-looper work and returns the controller so a test can drive the
 * lifecycle further. The tile test reads the next started intent after each tap. The resume test
 * stores a value through `MmkvUtils` and expects the fragment to pick it up on resume. The list
 * test checks a row's title against `tongjulist` and the video id its tap sends.
 */
package com.example.module_hzd_host

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chen.module_visual_examination.activity.AstigmatismActivity
import com.chen.module_visual_examination.activity.BlindnessActivity
import com.chen.module_visual_examination.activity.TableActivity
import com.chen.module_visual_examination.activity.VisionActivity
import com.example.module_hzd_host.activity.TestMainActivity
import com.example.module_hzd_host.activity.TongJuTestActivity
import com.example.module_hzd_host.data.tongjulist
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.module_video.BilibiliVideoList1Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PupillaryFragmentsTest {

    private fun <F : Fragment> host(fragment: F): ActivityController<AppCompatActivity> {
        // `setup()` takes the activity through create, start and resume, so the added fragment
        // also reaches resumed.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Work posted while the fragment started runs here, so views and lists are filled before a
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun homeTilesOpenTheirScreens() {
        // Camera permission is granted before any tap, so tiles that check it go straight to their
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val fragment = PupillaryHomePageFragment()
        val activity = host(fragment).get()
        val b = fragment.binding
        val tiles = listOf(
            b.ivStartCe to TongJuTestActivity::class.java, b.tvTab1 to VisionActivity::class.java,
            b.tvTab3 to TableActivity::class.java, b.tvTab4 to BlindnessActivity::class.java,
            b.tvTab5 to AstigmatismActivity::class.java, b.ivImg2 to TestMainActivity::class.java,
            b.ivImg3 to BilibiliVideoList1Activity::class.java
        )
        // `nextStartedActivity` removes the intent it returns. If a tile started two screens, the
        // extra one would be read by the next tile's check and fail it.
        for ((tile, screen) in tiles) {
            tile.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Only the video tile is checked for an extra, the fixed video id it passes.
            if (screen == BilibiliVideoList1Activity::class.java) assertEquals("BV14Y4y1N7PW", intent.getStringExtra("bVid"))
        }
    }

    @Test
    fun homeShowsSavedDistanceOnResume() {
        val fragment = PupillaryHomePageFragment()
        val controller = host(fragment)
        // Before any distance is stored, the label shows the placeholder.
        assertEquals("暂无", fragment.binding.tvValues.text.toString())
        MmkvUtils.put("distance", "瞳距:6.2cm")
        // The value was stored after the first display, so only a pause and resume make the
        // fragment read it again. It then shows "6.2", without the prefix and unit of the stored
        // "瞳距:6.2cm".
        controller.pause().resume()
        assertEquals("6.2", fragment.binding.tvValues.text.toString())
    }

    @Test
    fun knowledgeListOpensVideoListOfTappedEntry() {
        val fragment = PupillaryKepuFragment()
        val activity = host(fragment).get()
        // Position 1 is the second row. The lookup returns null if that row was not laid out, and
        // `!!` then fails the test.
        val item = fragment.binding.rvList.findViewHolderForAdapterPosition(1)!!.itemView
        // The second element of each `tongjulist` entry is the title the row must show.
        assertEquals(tongjulist[1].second, item.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        item.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BilibiliVideoList1Activity::class.java.name, intent.component!!.className)
        assertEquals("BV15Q4y1M7dN", intent.getStringExtra("bVid"))
    }
}
