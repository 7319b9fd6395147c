/*
 * Shows the sleep home page in the shared theme and turns each selected position into a
 * ClassifyActivity launch.
 */
package com.dev.module_zqc_sleep.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.dev.module_zqc_sleep.activity.ClassifyActivity
import com.dev.module_zqc_sleep.mvi.ui.SleepHomePage

class SleepHomeFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            SleepHomePage {
                navigateActivity(it)
            }
        }
    }

    /**
     * Passes the position unchanged, along with requireContext, so the fragment must be attached
     * when a selection arrives.
     */
    private fun navigateActivity(position: Int) {
        ClassifyActivity.start(requireContext(), position)
    }

}
