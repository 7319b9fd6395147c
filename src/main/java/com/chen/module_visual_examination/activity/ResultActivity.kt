/*
 * Shows the colour-vision result. An Int "size" extra of exactly 3 gives the normal verdict, and
 * any other value gives the possible colour-blindness one. A fixed description of colour-blindness
 * types is shown either way. The next button leads to AstigmatismActivity, and that navigation
 * sits inside the callback given to the AdUtils reward video loader.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import com.chen.module_visual_examination.databinding.ActivityResultBinding
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class ResultActivity : BaseViewModelActivity2<BaseViewModel2, ActivityResultBinding>() {
    private var sm =
        "全色盲：分辨不出任何的颜色，眼中看到的颜色只有黑白灰之分。不同的颜色在眼中表现出来的是明暗之分。《浪漫樱花》中郭富城饰演的色盲健身舞教练王锦胜就是这种类型。\n" +
                "红色盲：俗称的第一色盲。患者表现为不能准确分辨红色，对红色与深绿色、蓝色与紫红色以及紫色不能准确的分辨。会把绿色当作黄色，紫色看成蓝色，将绿色和蓝色视为白色。\n" +
                "绿色盲：第二色盲，患者表现为不能分辨淡绿色与深红色、紫色与青蓝色、紫红色与灰色，会把绿色视为灰色或暗黑色。医学上常把红色盲与绿色盲统称为红绿色盲。我们平常说的色盲一般指的就是红绿色盲。\n" +
                "蓝黄色盲：第三色盲。患者表现为对蓝黄色混淆不清，而对红、绿色分辨清晰，这种色盲较为少见。\n" +
                "全色弱：又称红绿蓝黄色弱。这类患者色觉障碍比全色盲程度要低，视力完全正常，，也不存在全色盲的其他并发症。具体表现为在物体颜色深且鲜明时则能够正常分辨;如果颜色浅而不饱和时则分辦困难，这种患者很少见。\n" +
                "部分色弱：分为红色弱（第一色弱）、绿色弱（第二色弱）和蓝黄色弱（第三色弱） 等几种，其中以红绿色弱最为多见，具体表现为患者对红、绿色感受力差，在光照条件不好时，患者辦色能力近于红绿色盲；但物质色深、鲜明且光照条件好时，其辨色能力接近正常。"

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityResultBinding {
        return ActivityResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
        // When the extra is absent the default 0 is used, so the screen falls into the
        // colour-blindness branch.
        if (intent.getIntExtra("size", 0) == 3) {
            binding.tvresult.text = "恭喜你！颜色识别正常"
        } else {
            binding.tvresult.text = "可能有色盲症状哦"
        }
        binding.tvDetails.text = sm
        binding.btnnext.setOnClickListener {
            // Starting AstigmatismActivity and finishing happen only when AdUtils invokes this
            // callback. finish removes the result screen, so going back does not return to it.
            AdUtils.loadCountRewardVideoAd(this@ResultActivity) {
                startActivity(
                    Intent(
                        this@ResultActivity, AstigmatismActivity::class.java
                    )
                )
                finish()
            }
        }
    }
}
