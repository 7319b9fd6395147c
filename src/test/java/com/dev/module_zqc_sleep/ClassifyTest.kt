/*
 * Checks the sound category screen. Starting ClassifyActivity for tab 2 must list only that tab's
 * sounds, a tap must open PlayAudioActivity with the sound's path and the tab title, switching
 * tabs must replace the list, and back must finish the screen. A second test gives AssetsViewModel
 * a context whose assets throw and expects both lists to stay empty.
 */
package com.dev.module_zqc_sleep

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_sleep.activity.ClassifyActivity
import com.dev.module_zqc_sleep.activity.PlayAudioActivity
import com.dev.module_zqc_sleep.mvi.vm.AssetsViewModel
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tabShowsItsSoundsAndPlaysOne() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The start call is only recorded on the host, so the test builds ClassifyActivity from
        // that intent.
        ClassifyActivity.start(host, 2)
        val activity = Robolectric.buildActivity(ClassifyActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()

        // Tab 2 (静心) gets sounds 2 and 9 of white_noise.json, titled by classify.json.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("茶室").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("古寺钟声").assertExists()
        // A sound of another tab must not be shown.
        compose.onNodeWithText("雨夜").assertDoesNotExist()

        compose.onNodeWithText("茶室").performClick()
        // The tap must start PlayAudioActivity with the audio path and tab title as extras.
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayAudioActivity::class.java.name, play.component!!.className)
        assertEquals("http://media.example/an-app/app-data/white_noise/tea_room.mp3",
            play.getStringExtra("audioPath"))
        assertEquals("静心", play.getStringExtra("layoutTitle"))

        compose.onNodeWithText("白噪音").performClick()
        // The lists load asynchronously, so the test waits up to 5 s for the new tab's sound
        // before checking that the old one is gone.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("粉红噪音").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("茶室").assertDoesNotExist()

        // The back icon is found by its content description.
        compose.onNodeWithContentDescription("icon_back").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingAssetFileLeavesTheListsEmpty() {
        // An exception that escapes the view model's coroutines fails the test through the compose rule.
        val noAssets = object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            // Every asset read throws, as if the file were missing.
            override fun getAssets() = throw FileNotFoundException("white_noise.json")
        }
        val model = AssetsViewModel()
        model.loadWhiteNoiseAndClassifyJson(noAssets)
        // Joins every coroutine the view model launched, so the lists are checked only after
        // loading has ended.
        runBlocking { model.viewModelScope.coroutineContext.job.children.forEach { it.join() } }
        assertTrue(model.assetAudiosSplit.value.isEmpty() && model.classify.value.isEmpty())
    }
}
