/*
 * Builds the launcher screen in code: a fragment container above a row of text tabs, one tab per
 * entry of tabs. A tap on a tab goes through select, which replaces the shown fragment and
 * recolours the tab row. onCreate must fill tabViews before its first call to select.
 */
package com.example.module_hzd_host

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chen.module_visual_examination.VeFragment
import com.dev.module_zqc_sleep.fragment.AlarmClockFragment
import com.dev.module_zqc_sleep.fragment.SecondFragment
import com.dev.module_zqc_sleep.fragment.SleepHomeFragment

/** The launcher: one tab for each module's home fragment. */
class MainActivity : AppCompatActivity() {

    /**
     * Each entry holds a factory, so every selection builds a new fragment and the earlier one's
     * screen state is not kept.
     */
    val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "瞳距" to { PupillaryHomePageFragment() },
        "科普" to { PupillaryKepuFragment() },
        "视力" to { VeFragment() },
        "助眠" to { SleepHomeFragment() },
        "闹钟" to { AlarmClockFragment() },
        "工具" to { SecondFragment() },
    )

    private lateinit var tabViews: List<TextView>
    /**
     * replace needs a container view id, hence the generated id on this view, which is built in
     * code.
     */
    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = LinearLayout(this)
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        tabViews = tabs.mapIndexed { index, (title, _) ->
            TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { select(index) }
                bar.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the container fill all space above the bar, which keeps
            // its natural height.
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        // Also runs after the activity is recreated, so the first tab is shown again.
        select(0)
    }

    fun select(index: Int) {
        // commitNow applies the swap at once; tapping the shown tab still replaces it with a new
        // instance.
        supportFragmentManager.beginTransaction().replace(container.id, tabs[index].second()).commitNow()
        tabViews.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) Color.parseColor("#3F7CFF") else Color.DKGRAY)
        }
    }
}
