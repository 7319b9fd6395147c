/*
 * Hosts a test screen that shows a banner ad above a Compose-rendered survey. onCreate inflates
 * the XML layout, starts the banner in its container and wires the ComposeView. The survey JSON is
 * read from assets on the IO dispatcher and decoded into Survey on the Default dispatcher.
 * TestMainPage appears once decoding finishes, and onDestroy tears down the banner.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.Survey
import com.torvato.lib_base.utils.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * 将activity和composable关联起来。
 */
class TestMainActivity: ComponentActivity() {
    /**
     * Assigned in initViewId, so inflateCompose must run after it or this access throws.
     */
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before every findViewById call, which searches this layout.
        setContentView(R.layout.activity_main_test)

        // 初始化布局view的id
        initViewId()
        // 填充compose view
        inflateCompose()
    }

    private fun initViewId() {
        // Throws NullPointerException if the layout has no view with this id.
        val bannerContainer = findViewById<FrameLayout>(R.id.bannerContainer)!!
        AdUtils.loadBannerAd(this, bannerContainer)

        composeView = findViewById(R.id.testMainActivity_compose_view)!!
    }

    private fun inflateCompose() {
        // 当 composeView 的内容不再需要时，断开其与 Compose 的连接并释放所有相关资源
        // 与生命周期相关的处理，有几种方式：
        // 1. DisposeOnViewTreeLifecycleDestroyed
        // 2. DisposeOnDetachedFromWindowOrReleasedFromPool（默认）
        // 3. DisposeOnDetachedFromWindow
        // 4. DisposeOnLifecycleDestroyed
        composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                val context = LocalContext.current
                // 配合remember，让状态在重组时得以保留
                val state = remember { mutableStateOf<Survey?>(null) }

                // The Unit key makes this run once while the composition lives, not on each
                // recomposition.
                LaunchedEffect(Unit) {
                    // 耗时操作放在IO线程中执行
                    val jsonData  = withContext(Dispatchers.IO) {
                        loadJsonFromAssets(context)
                    }
                        // 将json数据解析为Survey，方便后面使用
                    state.value = withContext(Dispatchers.Default) {
                        // Throws SerializationException if the JSON does not match Survey, and
                        // nothing here catches it.
                        Json.decodeFromString<Survey>(jsonData)
                    }
                }

                val survey = state.value
                // While loading or decoding is unfinished the state stays null, so nothing is
                // drawn.
                if (survey != null) {
                    // Shuffled once per loaded survey, so a recomposition keeps the question order
                    // that the stored answers follow.
                    TestMainPage(context, remember(survey) { survey.questions.shuffled() }, survey.results) {
                        // Passed as TestMainPage's trailing lambda, so the page can close this
                        // activity.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 读取assets中的json数据。
     *
     * @param context 上下文，用于获取assets数据
     */
    private fun loadJsonFromAssets(context: Context): String {
        // use closes the reader even if reading throws, and a missing asset throws IOException.
        return context.assets.open("json/professional_personality_test.json").bufferedReader().use {
            it.readText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the loadBannerAd call in initViewId.
        AdUtils.destroyBannerAd()
    }
}
