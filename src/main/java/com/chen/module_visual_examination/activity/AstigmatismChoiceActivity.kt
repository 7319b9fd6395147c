/*
 * Lets the user pick one of three astigmatism answers and hands the pick to ResultAActivity as the
 * string extra "choice", valued "A", "B" or "C". Every pick closes this screen, so pressing back
 * on the result does not return here.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import com.chen.module_visual_examination.databinding.ActivityAstigmatismChoiceBinding
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class AstigmatismChoiceActivity : BaseViewModelActivity2<BaseViewModel2,ActivityAstigmatismChoiceBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityAstigmatismChoiceBinding {
        return ActivityAstigmatismChoiceBinding.inflate(layoutInflater)
    }




    override fun initView() {
        // The color string has a zero alpha byte, so the status bar colour is fully transparent.
        MyStatusBarUtils.setStatusBar(this@AstigmatismChoiceActivity,"#00FFFFFF")


        binding.ivBack.setOnClickListener {
            finish()
        }

        // The three rows build the same intent and differ only in the extra value, so a receiver
        // reading "choice" gets exactly one of these letters.
        binding.relaA.setOnClickListener {
            startActivity(Intent(this@AstigmatismChoiceActivity,ResultAActivity::class.java).putExtra("choice","A"))
            finish()
        }

        binding.relaB.setOnClickListener {
            startActivity(Intent(this@AstigmatismChoiceActivity,ResultAActivity::class.java).putExtra("choice","B"))
            finish()
        }

        binding.relaC.setOnClickListener {
            startActivity(Intent(this@AstigmatismChoiceActivity,ResultAActivity::class.java).putExtra("choice","C"))
            finish()
        }

    }
}
