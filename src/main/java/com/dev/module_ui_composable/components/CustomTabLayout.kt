package com.dev.module_ui_composable.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

/**
 * Scrollable row of text tabs. selectedTabIndex marks the selected tab; a tap on a tab selects it
 * and moves the pager to the same page.
 */
@Composable
fun CustomTabLayout(tabs: List<String>, pagerState: PagerState, selectedTabIndex: MutableIntState) {
    // scrollToPage is a suspend call, so taps launch it in a scope that is cancelled when this
    // leaves composition.
    val scope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        containerColor = Color.Transparent
    ) {
        // The tab index is used as the page index, so tabs and pages must be in the same order.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex.intValue,
                onClick = {
                    selectedTabIndex.intValue = index
                    scope.launch { pagerState.scrollToPage(index) }
                },
                text = { Text(text = tab) }
            )
        }
    }
}
