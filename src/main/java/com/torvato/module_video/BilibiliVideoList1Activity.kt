/*
 * Shows the parts of one video as a list and opens a player for whichever part is tapped.
 * VideoListScreen collects the view model's videoList as state and renders a header followed by
 * one VideoListItem per entry. Each row shows a cover image, the part title and its duration. A
 * tap starts BilibiliVideoPlay1Activity with the part title, the video id, the part's cid and the
 * row's position. The activity reads the id from its "bVid" extra and hands it to
 * VideoListContent, below a top bar and a single-item list.
 */
package com.torvato.module_video

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvato.module_video.entity.BilibiliVideoItem
import com.torvato.module_video.module.BilibiliVideoViewModel
import com.torvato.module_video.util.formatDuration
import kotlin.random.Random

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListScreen(viewModel: BilibiliVideoViewModel, bVid:String) {
    // collectAsState recomposes the screen each time the view model emits a new list. An empty
    // list shows only the header.
    val videoList by viewModel.videoList.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("在线播放 哔哩哔哩") }
            )
        },
        content = { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                // The header is a separate item, so itemsIndexed below still numbers the videos
                // from 0.
                item {
                    Text(
                        text = "视频列表",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(16.dp)
                    )
                }
                // index is the entry's position in videoList, for example 0 for the first part. It
                // is forwarded to the player under the "index" key.
                itemsIndexed(videoList) { index, item ->
                    VideoListItem(index, item, bVid)
                }
            }
        }
    )
}

@Composable
fun VideoListItem(index: Int, video: BilibiliVideoItem, bVid:String) {
    // Read during composition because the click lambda runs outside composition and needs a
    // Context to start the activity.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clickable {
                // The player receives the video id under the lowercase key "bvid", while this
                // screen's activity reads its own input from "bVid".
                val intent = Intent(context, BilibiliVideoPlay1Activity::class.java)
                intent.putExtra("title", video.part)
                    intent.putExtra("bvid", bVid)
                intent.putExtra("cid", video.cid)
                intent.putExtra("index",index)
                context.startActivity(intent)
            }
    ) {
        // Random.nextInt(1, 9) excludes its upper bound, so the fallback cover number is one of 1
        // through 8.
        AsyncImage(
            // Falls back to a random default cover when the video has no first frame
            model =
                video.firstFrame ?: "https://static.media-host.example/video-pic/video_def_pic${Random.nextInt(1, 9)}.png",
            contentDescription = null,
            modifier = Modifier
                .size(150.dp, 100.dp)
                .background(Color(0xffeeeeee))
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        // The column sits to the right of the 150dp-wide cover, 16dp from it, and fills the row's
        // height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxHeight()
        ) {
            // Long titles are cut to two lines and end in an ellipsis.
            Text(text = video.part, fontSize = 16.sp, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            // The fixed 28dp gap keeps the duration line at the same offset below the title in
            // every row.
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = formatDuration(video.duration),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xff999999),
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * The parts of the video whose id comes in the "bVid" extra, under a top bar with back and an ad.
 */
class BilibiliVideoList1Activity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the content below always receives a non-null
        // id.
        val bVid = intent.getStringExtra("bVid") ?: ""
        setContent {
            Scaffold(topBar = ComposableSingletonsBilibiliVideoList1ActivityKt.topBar) { paddingValues ->
                Column(Modifier.padding(paddingValues)) {
                    LazyColumn { item(content = ComposableSingletonsBilibiliVideoList1ActivityKt.adItem) }
                    // The id read from the extra is passed to VideoListContent, and the composable
                    // it returns is invoked at once inside this column.
                    VideoListContent(bVid)()
                }
            }
        }
    }
}
