/*
 * Lays out a scrolling page: a top banner image, two white tappable cards, a heading with two rows
 * of tool images, and a banner ad. No navigation happens here. Each tappable element reports a
 * zero-based position through one of three callbacks, and the caller decides what it opens. Card
 * taps go to onNavigate, the upper image row to onNavigateA and the lower row to onNavigateB.
 */
package com.dev.module_zqc_sleep.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_ui_composable.view.ad.BannerAdView
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.theme.ColorFFF7F5FF

/**
 * Each callback's Int only has meaning together with the element order below: onNavigate gets 0 or
 * 1, onNavigateA 0 to 2, and onNavigateB 0 or 1.
 */
@Composable
fun SecondScreen(
    onNavigate: (position: Int) -> Unit,
    onNavigateA: (position: Int) -> Unit,
    onNavigateB: (position: Int) -> Unit,
) {
    // remember keeps this list across recompositions. Each drawable's place in it is the index
    // sent to onNavigateA, so reordering entries changes what a tap opens.
    val imageIdsList1 = remember {
        mutableListOf(
            R.mipmap.a_sjjsq_sy_tub_6,
            R.mipmap.a_sjjsq_sy_tub_2,
            R.mipmap.a_xj_yyhh_3
        )
    }
    // Same scheme for the lower row: index 0 or 1 goes to onNavigateB.
    val imageIdsList2 = remember {
        mutableListOf(
            R.mipmap.a_sjjsq_sy_tub_4,
            R.mipmap.a_sjjsq_sy_tub_5
        )
    }
    // With zero content insets the Scaffold reserves no system-bar space, so innerPadding adds no
    // such space to the column.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = ColorFFF7F5FF
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // FillWidth stretches the banner to full width and takes its height from the
            // drawable's aspect ratio.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.a_banner_1),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // Padding follows height in the chain, so the white card is 80dp tall and inset 15dp
            // on each side. Its content slot is empty, so only the tap matters.
            Surface(
                onClick = { onNavigate(0) },
                color = Color.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = 15.dp),
                shape = RoundedCornerShape(10.dp)
            ) {

            }
            Spacer(modifier = Modifier.height(10.dp))
            Surface(
                onClick = { onNavigate(1) },
                color = Color.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = 15.dp),
                shape = RoundedCornerShape(10.dp)
            ) {

            }
            Spacer(modifier = Modifier.height(50.dp))
            // spacedBy adds 12dp between every child, so the heading, the 3dp spacer and the first
            // row sit 12 + 3 + 12 = 27dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = "小工具箱",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(3.dp))
                // weight(1f) shares the width left after the 10dp gaps equally. On a 360dp screen
                // the 15dp padding leaves 330dp, giving (330 − 20) / 3 ≈ 103dp per image here and
                // (330 − 10) / 2 = 160dp below.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
                ) {
                    //小
                    imageIdsList1.forEachIndexed { index, imageId ->
                        Image(
                            painter = painterResource(imageId),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onNavigateA(index) },
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
                ) {
                    //大
                    imageIdsList2.forEachIndexed { index, imageId ->
                        Image(
                            painter = painterResource(imageId),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onNavigateB(index) },
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
            // The ad is the last child of the scrolling column, so it scrolls with the content
            // instead of staying pinned.
            BannerAdView()
        }
    }
}
