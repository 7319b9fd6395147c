/*
 * Native graphics mode makes `View.draw` produce real pixels. The fixed 360x800 dp xhdpi screen
 * gives every screenshot the same size. The service address reaches the app through the
 * "video.api.base" property, so it is set before the activity is built. Screen text comes from
 * both classic `TextView`s and Compose semantics.
 */
package com.example.module_hzd_host

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torvato.module_video.stub.VideoApiStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app for a person, not a test: the video API stand-in over -Dvideo.dir (default
 * target/videos), then the launcher activity; for each tab it prints the text on screen and writes a
 * screenshot to target/launcher/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        val videos = File(System.getProperty("video.dir") ?: "target/videos").apply { mkdirs() }
        // `start` returns the base address that the app later reads from the system property.
        val api = VideoApiStub(videos, 0)
        System.setProperty("video.api.base", api.start())
        println("video API stand-in at ${System.getProperty("video.api.base")} over $videos")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val out = File("target/launcher").apply { mkdirs() }
        activity.tabs.forEachIndexed { index, (title, _) ->
            activity.select(index)
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView
            println("== tab $index $title: " + texts(root).joinToString(" | "))
            // The bitmap takes the decor view's size, which at xhdpi is 720x1600 px (360 dp and
            // 800 dp, each times 2).
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect for this format.
            File(out, "tab-$index.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screenshots in ${out.absolutePath}")
        // The server is stopped only after every tab has been captured.
        api.stop()
    }

    /**
     * Views that are not shown contribute nothing, including any under a hidden ancestor. Compose
     * roots are matched before `ViewGroup` because a Compose host view is also a `ViewGroup`, and
     * its text lives in semantics, not child views. Blank `TextView`s are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own `Text` entries come first (there may be several, or none via `orEmpty`), then
     * its children depth-first. The unmerged tree is used so text inside merged nodes is still
     * listed per node.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
