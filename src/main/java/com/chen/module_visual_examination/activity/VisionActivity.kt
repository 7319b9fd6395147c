/*
 * Introduces the vision test. On every resume it reloads an information-flow ad into
 * adFrameLayout. It moves on to the eye-selection screen, VisionEyesActivity, through the callback
 * passed to the reward video loader.
 */
package com.chen.module_visual_examination.activity

import com.chen.module_visual_examination.databinding.ActivityVisionBinding
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils
import android.content.Intent

class VisionActivity : BaseViewModelActivity2<BaseViewModel2, ActivityVisionBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityVisionBinding {
        return ActivityVisionBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume rather than initView so the ad container is refilled each time the
        // screen returns to the foreground.
        AdUtils.loadInformationFlowAd(this@VisionActivity, binding.adFrameLayout)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
        binding.btnnext.setOnClickListener {
            AdUtils.loadCountRewardVideoAd(this@VisionActivity) {
                startActivity(
                    Intent(
                        this@VisionActivity,
                        VisionEyesActivity::class.java
                    )
                )
                // Finishing here keeps this intro off the back stack once the eye-selection screen
                // opens.
                finish()
            }
        }
    }
}
