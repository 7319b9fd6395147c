/*
 * Shows a category screen: a top bar with a back button and a row of category tabs, then an ad
 * banner, then a two-column grid for the selected category. ClassifyScreen reads image, audio and
 * category-JSON flows from AssetsViewModel. It starts the loads from effects. It then hands the
 * filtered slices to classifyScreenGridItems. The selected tab index is one MutableIntState that
 * is shared with TopTabContent, and each change to it re-keys the image load and re-filters the
 * grid.
 */
package com.dev.module_zqc_sleep.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_ui_composable.components.CustomTabLayout
import com.dev.module_ui_composable.view.ad.BannerAdView
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.mvi.vm.AssetsViewModel

/**
 * Tab labels. A tab's index selects its audio list from assetAudiosSplit by position, and its
 * label is matched against each classify entry's name.
 */
val classifyTabs  = listOf("助眠","治愈","静心","白噪音","自然音","助眠脑波","冥想")


/**
 * 分类
 * @param model
 * @param position
 */
@Composable
fun ClassifyScreen(model: AssetsViewModel = viewModel(),
                   position:Int,
                   onBackClick: () -> Unit,

                  onPlayAudio: (String,String) -> Unit) {
    // This Context is passed to the view model's loaders and to the grid items.
    val context = LocalContext.current
    // The state is seeded from position only on first composition, so later changes to position
    // are ignored. position must be between 0 and 6, because classifyTabs is indexed with it
    // directly.
    val selectedTabIndex = remember { mutableIntStateOf(position) }
    val pagerState = rememberPagerState(pageCount = {
        classifyTabs.size
    })
    // These three states recompose the screen whenever their flows emit, and they collect only
    // while the lifecycle is at least STARTED.
    val assetImages by model.assetImages.collectAsStateWithLifecycle()
    val assetAudiosSplit by model.assetAudiosSplit.collectAsStateWithLifecycle()
    val classifyJson by model.classify.collectAsStateWithLifecycle()
    // 当前 tab 对应的白噪音列表
    val whiteNoisesForCurrentTab = assetAudiosSplit.getOrNull(selectedTabIndex.intValue) ?: emptyList()

    // 获取当前 tab 对应的分类数据
    val currentClassifyItems = classifyJson.find { it.name == classifyTabs[selectedTabIndex.intValue] }?.classify ?: emptyList()

    // This effect is keyed on the tab index, so switching tabs cancels any unfinished image load
    // and starts a new one for the new index.
    LaunchedEffect(selectedTabIndex.intValue) {
        model.loadAssetImages(context,selectedTabIndex.intValue)
    }

    // The Unit key means the audio and classify JSON load once, when the screen enters
    // composition.
    LaunchedEffect(Unit) {
        model.loadWhiteNoiseAndClassifyJson(context)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally) {
                TopTabContent(
                    modifier = Modifier.statusBarsPadding(),
                    selectedTabIndex = selectedTabIndex,
                    pagerState = pagerState,
                    onBackClick = onBackClick)
                /**广告*/
                BannerAdView()
            }
        },
        containerColor = Color.White){ innerPadding->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The grid receives the current tab's audio list and classify entries. Both are empty
            // until their flows emit a match.
            classifyScreenGridItems(
                assetImages, context, onPlayAudio, whiteNoisesForCurrentTab, selectedTabIndex, currentClassifyItems
            )
        }
    }
}


/**
 * Lays out a 65dp row with the back button and CustomTabLayout spaced evenly. Passing the
 * MutableIntState itself, rather than its value, lets CustomTabLayout change the selection that
 * ClassifyScreen reacts to.
 */
@Composable
private fun TopTabContent(
    modifier: Modifier = Modifier,
    tabs: List<String> = classifyTabs,
    selectedTabIndex: MutableIntState,
    pagerState: PagerState,
    onBackClick : () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(65.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = onBackClick) {
            // Color.Unspecified draws the icon in the drawable's own colors, without any tint.
            Icon(painter = painterResource(R.drawable.icon_back),
                contentDescription = "icon_back",
                tint = Color.Unspecified
            )
        }
        CustomTabLayout(
            tabs = tabs,
            pagerState = pagerState,
            selectedTabIndex = selectedTabIndex
        )
    }
}
