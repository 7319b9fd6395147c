/*
 * Tests the video list and player screens against a local HTTP server built from a temporary
 * folder. The server's address reaches the app through "video.api.base", set before each test and
 * cleared after it. The "BVtest" folder holds two header-only MP4 files of 75 s and 3 s. The list
 * test checks each part's title, duration and tap intent. The player test records every shadow
 * `MediaPlayer` created and polls until the newest one is started on the tapped part's URL.
 */
package com.torvato.module_video

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torvato.module_video.stub.VideoApiStub
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.DataOutputStream
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BilibiliVideoTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * `TemporaryFolder` deletes the folder and the MP4 files after each test.
     */
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var stub: VideoApiStub
    private lateinit var api: String

    @Before
    fun startStub() {
        // The folder name is the bvid the tests ask for. File names minus ".mp4" are the part
        // titles the list must show.
        val dir = folder.newFolder("BVtest")
        mp4(File(dir, "1 intro.mp4"), 75)
        mp4(File(dir, "2 measure.mp4"), 3)
        // The server serves the temporary root, so "BVtest" is one of its entries.
        stub = VideoApiStub(folder.root, 0)
        api = stub.start()
        System.setProperty("video.api.base", api)
    }

    @After
    fun stopStub() {
        stub.stop()
        // The property is cleared so no later test reads the address of a stopped server.
        System.clearProperty("video.api.base")
    }

    @Test
    fun listShowsThePartsAndOpensTheTappedOne() {
        val intent = Intent(context, BilibiliVideoList1Activity::class.java).putExtra("bVid", "BVtest")
        ActivityScenario.launch<BilibiliVideoList1Activity>(intent).use { scenario ->
            compose.waitUntil(5000) { compose.onAllNodesWithText("2 measure").fetchSemanticsNodes().isNotEmpty() }
            // The 75 s header gives 01:15. The text match holds only if title and duration belong
            // to the same node.
            compose.onNode(hasText("1 intro").and(hasText("01:15"))).assertExists()
            compose.onNode(hasText("2 measure").and(hasText("00:03"))).performClick()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivity
                assertEquals(BilibiliVideoPlay1Activity::class.java.name, started.component!!.className)
                assertEquals("BVtest", started.getStringExtra("bvid"))
                // The expected cid is read from the server rather than written down, and index 1
                // is the second part.
                assertEquals(cid(1), started.getLongExtra("cid", 0))
                assertEquals("2 measure", started.getStringExtra("title"))
                assertEquals(1, started.getIntExtra("index", -1))
            }
        }
    }

    @Test
    fun playerPlaysThePartAndSwitchesOnTap() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every data source reports 3000 ms, so any URL can prepare. The listener keeps each
        // player in creation order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val intent = Intent(context, BilibiliVideoPlay1Activity::class.java).putExtra("bvid", "BVtest")
            .putExtra("cid", cid(0)).putExtra("title", "1 intro").putExtra("index", 0)
        val firstUrl = playUrl(0)
        val secondUrl = playUrl(1)
        // Only the newest player counts, so an older player still in STARTED cannot satisfy the
        // check for a new URL.
        fun playing(url: String) = players.lastOrNull()?.let {
            it.state == ShadowMediaPlayer.State.STARTED && it.dataSource == DataSource.toDataSource(url)
        } == true
        ActivityScenario.launch<BilibiliVideoPlay1Activity>(intent).use { scenario ->
            lateinit var activity: BilibiliVideoPlay1Activity
            scenario.onActivity { activity = it }
            val list = activity.binding.videoList
            // The check also waits until row 1 is laid out, because it is tapped next.
            await { playing(firstUrl) && list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            await { playing(secondUrl) }
            // The tapped row must be marked selected.
            assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            await { playing(firstUrl) }
            // The first part's collector and the last tap's; an earlier tap's is cancelled.
            assertEquals(2, (activity.viewModel.videoUrl as MutableSharedFlow<*>).subscriptionCount.value)
        }
    }

    /**
     * Each call does a blocking HTTP read on the test thread against the same server the app uses.
     */
    private fun get(path: String) = JSONObject(URL(api + path).readText())

    /**
     * The pagelist "data" array is in part order, so `part` indexes it directly.
     */
    private fun cid(part: Int) = get("/x/player/pagelist?bvid=BVtest").getJSONArray("data").getJSONObject(part).getLong("cid")

    /**
     * The play URL for a part needs that part's cid, so it costs two requests.
     */
    private fun playUrl(part: Int) = get("/x/player/playurl?bvid=BVtest&cid=${cid(part)}")
        .getJSONObject("data").getJSONArray("durl").getJSONObject(0).getString("url")

    /**
     * Polls for up to 5 s of wall time. Each round sleeps 10 ms so server and loader threads can
     * progress, then advances the main looper by 20 ms so posted and delayed work runs. On
     * timeout, `check` throws `IllegalStateException` "timed out".
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** A file that is only an MP4 header: ftyp, then moov with an mvhd of the given length. */
    private fun mp4(file: File, seconds: Int) = DataOutputStream(file.outputStream()).use {
        // The ftyp box is 16 bytes: a 4-byte size, the 4-byte type, the "isom" brand and the 0x200
        // minor version.
        it.writeInt(16); it.writeBytes("ftypisom"); it.writeInt(0x200)
        // The moov size of 116 is its 8-byte header plus the 108-byte mvhd inside it.
        it.writeInt(116); it.writeBytes("moov")
        // The mvhd size of 108 is an 8-byte header, 4 bytes each for version and flags, creation
        // time, modification time, timescale and duration, plus 80 trailing bytes.
        it.writeInt(108); it.writeBytes("mvhd"); it.writeInt(0); it.writeInt(0); it.writeInt(0)
        // A timescale of 1000 units per second with duration seconds × 1000 encodes the length, so
        // 75 gives 75000 / 1000 = 75 s.
        it.writeInt(1000); it.writeInt(seconds * 1000); it.write(ByteArray(80))
    }
}
