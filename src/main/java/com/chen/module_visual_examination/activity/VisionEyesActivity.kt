/*
 * Lets the user pick which eye to test before going on. Tapping either eye image records the
 * choice in type and swaps both images, so the selected eye shows one icon and the other eye a
 * different one. The next button forwards that choice to VisionChoiceActivity as the Int extra
 * "type".
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.chen.module_visual_examination.R
import com.chen.module_visual_examination.databinding.ActivityVisionEyesBinding
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class VisionEyesActivity : BaseViewModelActivity2<BaseViewModel2, ActivityVisionEyesBinding>() {
    // 0: no eye chosen yet, 1: left eye, 2: right eye
    private var type = 0
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityVisionEyesBinding {
        return ActivityVisionEyesBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
        // Taps may repeat or switch sides; each one overwrites type, so the last tap wins.
        binding.imageLeft.setOnClickListener {
            type = 1
            binding.imageLeft.setImageResource(R.mipmap.btn_zuozhengyan)
            binding.imageRight.setImageResource(R.mipmap.btn_youbiyan)
        }
        binding.imageRight.setOnClickListener {
            type = 2
            binding.imageLeft.setImageResource(R.mipmap.btn_zuobiyan)
            binding.imageRight.setImageResource(R.mipmap.btn_youzhengyan)
        }
        binding.btnnext.setOnClickListener {
            // With no eye picked, a toast asks the user to choose the left or right eye and the
            // screen stays open.
            if (type == 0) {
                ToastUtils.showShort("请先选择测试左眼或者右眼")
            } else {
                startActivity(
                    Intent(
                        this@VisionEyesActivity, VisionChoiceActivity::class.java
                    ).putExtra("type", type)
                )
                finish()
            }
        }
    }
}
