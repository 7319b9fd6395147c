package com.dev.module_ui_composable.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Fragment whose whole view is a ComposeView showing ComposeContent. The composition lives as
 * long as the fragment's view.
 */
abstract class AbstractComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's entire view, and no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle rather than the fragment, so a fragment on the
            // back stack gets a fresh composition when its view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContent() }
        }
    }

    @Composable
    abstract fun ComposeContent()
}
