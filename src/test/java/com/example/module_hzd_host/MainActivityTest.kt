/*
 * Checks the host activity's tab switching and how resource ids link across modules. Selecting
 * each tab index must leave exactly one fragment, of the expected type for that index, with a
 * visible view. The second test requires ids held in library R classes to equal the ids the merged
 * app resources resolve by name under the host package.
 */
package com.example.module_hzd_host

import com.chen.module_visual_examination.VeFragment
import com.dev.module_zqc_sleep.fragment.AlarmClockFragment
import com.dev.module_zqc_sleep.fragment.SecondFragment
import com.dev.module_zqc_sleep.fragment.SleepHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachTabShowsItsHomeFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expected = listOf(
            PupillaryHomePageFragment::class.java, PupillaryKepuFragment::class.java, VeFragment::class.java,
            SleepHomeFragment::class.java, AlarmClockFragment::class.java, SecondFragment::class.java,
        )
        // The list order is the tab order, so each index is matched to the fragment it should
        // show.
        expected.forEachIndexed { index, type ->
            activity.select(index)
            ShadowLooper.idleMainLooper()
            // `single()` fails if the previous tab's fragment is still attached, so selecting a
            // tab must replace the fragment rather than add another.
            val shown = activity.supportFragmentManager.fragments.single()
            assertTrue(type.isInstance(shown))
            assertTrue(shown.requireView().isShown)
        }
    }

    @Test
    fun pinnedIdsResolveByName() {
        // `get()` without `setup()` only creates the activity object, which is enough to reach the
        // application's resources.
        val resources = Robolectric.buildActivity(MainActivity::class.java).get().let { it.application.resources }
        val packageName = "com.example.module_hzd_host"
        // The rotate animation comes from the vision module, yet looking it up by name in the host
        // package must give the same id that module's R class holds.
        assertEquals(com.chen.module_visual_examination.R.anim.rotate, resources.getIdentifier("rotate", "anim", packageName))
        assertEquals(R.layout.fragment_pupillary_kepu, resources.getIdentifier("fragment_pupillary_kepu", "layout", packageName))
    }
}
