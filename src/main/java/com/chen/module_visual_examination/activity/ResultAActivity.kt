/*
 * Shows the outcome of the astigmatism check from the letter passed in the "choice" extra.
 * initView reads that letter and picks a verdict line and illustration for it. It then fills two
 * fixed text fields that explain astigmatism and list its symptoms. The two factory overrides only
 * hand a plain BaseViewModel2 and the inflated layout binding to the base class.
 */
package com.chen.module_visual_examination.activity

import com.chen.module_visual_examination.R
import com.chen.module_visual_examination.databinding.ActivityResultABinding
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class ResultAActivity : BaseViewModelActivity2<BaseViewModel2, ActivityResultABinding>() {
    /**
     * Both explanatory texts are shown unchanged whatever the choice; only the verdict and image
     * depend on it.
     */
    private var result =
        "散光是一种常见的屈光异常表现，角膜弯曲度不匀导致光线不能聚集于同一焦点，因此看东西时会有重影的现象。\n有散光的人喜欢眯着眼晴看东西，会造成视觉疲劳、散光的度数加深。因此，如果出现散光症状，一定要到医院检查矫正。"
    private var symptom =
        "1. 视力减退：散光眼远离视网膜焦线方向的视标颜色变淡,边缘发虛不清，不容易辦认，故而导致视力下降。\n" +
                "2.看东西模糊不清：患者会有习惯性眯眼，看东西时常皱眉，以使物体看的更清晰。\n" +
                "3，眼睛疲劳：看某件东西久了之后会感觉视疲劳，物体也开始变得模糊，需要闭眼休息一会才能继续看清楚。\n" +
                "4. 不正常的头位和眼位：双眼伴有斜轴高度不对称散光者，为了看得更清楚，往往采取倾斜头位而导致斜视。"

    private lateinit var choice: String
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityResultABinding {
        return ActivityResultABinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        // If the extra is missing, getStringExtra returns null and toString turns it into the text
        // "null". That matches neither "A" nor "B", so it lands in the last branch.
        choice = intent.getStringExtra("choice").toString()
        binding.ivBack.setOnClickListener { finish() }
        binding.textchoice.text = choice
        if (choice == "A") {
            //视力正常
            binding.tvresult.text = "恭喜你！视力正常"
            binding.imgchoice.setImageResource(R.mipmap.img_sm_01)
        } else if (choice == "B") {
            binding.tvresult.text = "可能有散光"
            binding.imgchoice.setImageResource(R.mipmap.img_sm_02)
        } else {
            binding.tvresult.text = "很有可能有散光"
            binding.imgchoice.setImageResource(R.mipmap.img_sm_03)
        }
        binding.tvDetails.text = result
        binding.tvDetail.text = symptom
    }
}
