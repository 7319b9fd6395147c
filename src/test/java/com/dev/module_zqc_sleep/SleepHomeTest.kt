/*
 * Hosts `SleepHomeFragment` in a bare `FragmentActivity` and checks that one of its "更多>" links
 * opens `ClassifyActivity` with that link's index. The Compose rule is created without an activity
 * because the fragment's Compose content lives in the activity built here.
 */
package com.dev.module_zqc_sleep

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import com.dev.module_zqc_sleep.activity.ClassifyActivity
import com.dev.module_zqc_sleep.fragment.SleepHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun moreOpensClassifyAtThatCategory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SleepHomeFragment()).commitNow()

        // Index 5 is the sixth link. It is scrolled into view first so the click lands on a node
        // that is on screen.
        compose.onAllNodesWithText("更多>")[5].performScrollTo().performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ClassifyActivity::class.java.name, started.component!!.className)
        // The default of -1 makes a missing extra fail the check instead of matching.
        assertEquals(5, started.getIntExtra("imageName", -1))
    }
}
