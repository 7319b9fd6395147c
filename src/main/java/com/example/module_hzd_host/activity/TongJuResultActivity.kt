/*
 * Shows the saved pupillary distance as a bare number, with a back button that closes the screen.
 */
package com.example.module_hzd_host.activity

import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityTongjuResultBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Shows the last measurement that TongJuTestActivity saved under "distance".
 */
class TongJuResultActivity : BaseMvvmActivity<ActivityTongjuResultBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_tongju_result

    override fun initBR(): Int = 0

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        val distance = MmkvUtils.get("distance", "")
        // Strips the prefix and unit, so "瞳距:6.2cm" shows as "6.2"; a missing or empty value shows
        // "暂无".
        binding.tvResultNum.text = if (distance.isNullOrEmpty()) "暂无" else distance.replace("瞳距:", "").replace("cm", "")
    }
}
