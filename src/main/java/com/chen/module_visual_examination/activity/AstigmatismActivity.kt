/*
 * Shows the astigmatism test intro screen with a feed ad and leads to AstigmatismChoiceActivity
 * only through the reward-video callback given to AdUtils. The feed ad is requested in onResume
 * and released in onDestroy, so each return to this screen requests it again.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import com.chen.module_visual_examination.databinding.ActivityAstigmatismBinding
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class AstigmatismActivity: BaseViewModelActivity2<BaseViewModel2,ActivityAstigmatismBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityAstigmatismBinding {
        return ActivityAstigmatismBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        //加载信息流广告
        AdUtils.loadInformationFlowAd(this@AstigmatismActivity,binding.adFrameLayout)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this@AstigmatismActivity,"#00FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnnext.setOnClickListener {
            //加载激励视频广告
            AdUtils.loadCountRewardVideoAd(this@AstigmatismActivity){
                startActivity(Intent(this@AstigmatismActivity,AstigmatismChoiceActivity::class.java))
                finish()
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁信息流广告
        AdUtils.destroyInformationFlowAd()
    }
}
