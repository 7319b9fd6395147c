/*
 * Displays the vision levels of both eyes, turns each into a rough myopia estimate with
 * myopiaDegree, and uses the two estimates to choose between the myopia panel with advice and a
 * normal-vision message. The next button reaches BlindnessActivity only through the callback
 * handed to the reward-video ad helper.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import android.view.View
import com.chen.module_visual_examination.databinding.ActivityVisionResultBinding
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils
import kotlin.math.roundToInt

/**
 * Shows the levels VisionChoiceActivity passes as the "left" and "right" extras, e.g. "4.7".
 */
class VisionResultActivity : BaseViewModelActivity2<BaseViewModel2, ActivityVisionResultBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityVisionResultBinding {
        return ActivityVisionResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
        // getStringExtra gives null for an absent extra and toString turns it into the text
        // "null", which is shown as is and which myopiaDegree parses to 0.
        val left = intent.getStringExtra("left").toString()
        val right = intent.getStringExtra("right").toString()
        binding.tvleft.text = "左眼：$left"
        binding.tvright.text = "右眼：$right"
        val leftDegree = myopiaDegree(left)
        val rightDegree = myopiaDegree(right)
        // The myopia panel is shown only when an eye is under 5.0.
        if (leftDegree > 0 || rightDegree > 0) {
            binding.jinshi.visibility = View.VISIBLE
            binding.yugu.text = "预估近视度数：左眼约${leftDegree}度，右眼约${rightDegree}度"
            binding.tvDetails.text = "视力低于5.0，可能有近视，建议到医院做进一步检查。"
        } else {
            binding.jinshi.visibility = View.GONE
            binding.tvDetails.text = "双眼视力正常，请继续保持良好的用眼习惯。"
        }
        binding.btnnext.setOnClickListener {
            //加载激励视频广告
            AdUtils.loadCountRewardVideoAd(this@VisionResultActivity) {
                startActivity(Intent(this@VisionResultActivity, BlindnessActivity::class.java))
                finish()
            }
        }
    }

    // A rough estimate: each 0.1 under 5.0 counts as about 50 degrees.
    private fun myopiaDegree(level: String): Int {
        val value = level.toDoubleOrNull() ?: return 0
        // Example: "4.7" gives (5.0 − 4.7) × 10 ≈ 2.999…, which roundToInt makes 3, so 150; plain
        // truncation would give 2. "5.2" gives −100, clamped to 0.
        return (((5.0 - value) * 10).roundToInt() * 50).coerceAtLeast(0)
    }
}
