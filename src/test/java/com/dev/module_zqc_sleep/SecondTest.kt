package com.dev.module_zqc_sleep

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import com.dev.module_zqc_sleep.fragment.SecondFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SecondTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun toolTileRunsRewardBlockWithItsIndex() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SecondFragment()).commitNow()

        // Clickables in order: two cards, then the small tiles 0..2, then the big tiles 0..1.
        // Small tile 1 is the photo tool, which asks for the camera first.
        compose.onAllNodes(hasClickAction())[3].performScrollTo().performClick()

        assertEquals("相机", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
