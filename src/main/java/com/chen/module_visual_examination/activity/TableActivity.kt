/*
 * Displays a static page whose layout holds all the content. initView only makes the status bar
 * transparent through MyStatusBarUtils and lets the back icon close the screen, and no view model
 * logic is used.
 */
package com.chen.module_visual_examination.activity

import com.chen.module_visual_examination.databinding.ActivityTableBinding
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class TableActivity : BaseViewModelActivity2<BaseViewModel2, ActivityTableBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityTableBinding {
        return ActivityTableBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        binding.ivBack.setOnClickListener { finish() }
    }
}
