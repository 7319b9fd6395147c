/*
 * Runs a three-image quiz in which each of four answer rows advances one shared counter, question,
 * that picks the next image from image and the next option texts from list2 or list3. answer only
 * grows for certain row-and-image pairs, and on the third click its size is sent to ResultActivity
 * as the Int extra "size". The feed ad follows the same lifecycle as the other test screens:
 * requested on resume, destroyed on destroy.
 */
package com.chen.module_visual_examination.activity

import android.content.Intent
import com.chen.module_visual_examination.R
import com.chen.module_visual_examination.databinding.ActivityBlindnessBinding
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class BlindnessActivity : BaseViewModelActivity2<BaseViewModel2,ActivityBlindnessBinding>() {

    /**
     * Index of the image on screen, 0 to 2; every row handler reads and increments it, and the
     * value 2 ends the quiz on the next click.
     */
    private var question=0
    /**
     * Images for steps 0, 1 and 2, indexed directly by question.
     */
    private val image= arrayListOf<Int>(R.mipmap.img_01,R.mipmap.img_02,R.mipmap.img_03)
    /**
     * Option texts for the first image; in each list the fourth entry is the cannot-see-clearly
     * option, always shown in textD.
     */
    private val list= arrayListOf<String>()
    private val list2= arrayListOf<String>()
    private val list3= arrayListOf<String>()
    /**
     * Only its size is read: it counts recorded hits, at most one per image, so the value sent on
     * finish is between 0 and 3.
     */
    private val answer= arrayListOf<Boolean>()
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityBlindnessBinding {
        return ActivityBlindnessBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every resume, including returns from other screens, so the feed ad can be requested
     * more than once per instance.
     */
    override fun onResume() {
        super.onResume()
        //加载信息流广告
        AdUtils.loadInformationFlowAd(this@BlindnessActivity,binding.adFrameLayout)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this@BlindnessActivity,"#00FFFFFF")
        list.add("6")
        list.add("3")
        list.add("5")
        list.add("看不清楚")

        list2.add("6")
        list2.add("3")
        list2.add("5")
        list2.add("看不清楚")

        list3.add("13")
        list3.add("16")
        list3.add("12")
        list3.add("看不清楚")


        // Image 0 and its options are drawn here before any click; the handlers only ever draw
        // images 1 and 2.
        binding.image.setImageResource(image[0])
        binding.textA.text=list[0]
        binding.textB.text=list[1]
        binding.textC.text=list[2]
        binding.textD.text=list[3]


        binding.ivBack.setOnClickListener {
            finish()
        }

        // At question 0 a click shows image 1 with list2 and progress 1/3; at 1 it shows image 2
        // with list3 and 2/3; at 2 it highlights the row, sets 3/3 and opens ResultActivity. Row A
        // records a hit only on the second image.
        binding.relaA.setOnClickListener {
            if (question==0){
                binding.textSize.text="测试进度：1/3"
                binding.progress.progress=33
                binding.image.setImageResource(image[1])
                binding.textA.text=list2[0]
                binding.textB.text=list2[1]
                binding.textC.text=list2[2]
                binding.textD.text=list2[3]
                question++
            }else if (question==1){
                binding.textSize.text="测试进度：2/3"
                binding.progress.progress=66
                binding.image.setImageResource(image[2])
                binding.textA.text=list3[0]
                binding.textB.text=list3[1]
                binding.textC.text=list3[2]
                binding.textD.text=list3[3]
                answer.add(true)
                question++
            }else if (question==2){
                binding.textSize.text="测试进度：3/3"
                binding.progress.progress=99
                // The highlight is set just before finish, so it shows briefly if at all.
                binding.relaA.setBackgroundResource(R.drawable.answer_sel_bg)
                startActivity(Intent(this@BlindnessActivity,ResultActivity::class.java).putExtra("size",answer.size))
                finish()
            }
        }

        // Row B runs the same steps as row A but never adds to answer, so choosing it never raises
        // the final size.
        binding.relaB.setOnClickListener {
            if (question==0){
                binding.textSize.text="测试进度：1/3"
                binding.progress.progress=33
                binding.image.setImageResource(image[1])
                binding.textA.text=list2[0]
                binding.textB.text=list2[1]
                binding.textC.text=list2[2]
                binding.textD.text=list2[3]
                question++
            }else if (question==1){
                binding.textSize.text="测试进度：2/3"
                binding.progress.progress=66
                binding.image.setImageResource(image[2])
                binding.textA.text=list3[0]
                binding.textB.text=list3[1]
                binding.textC.text=list3[2]
                binding.textD.text=list3[3]
                question++
            }else if (question==2){
                binding.textSize.text="测试进度：3/3"
                binding.progress.progress=99
                binding.relaB.setBackgroundResource(R.drawable.answer_sel_bg)
                startActivity(Intent(this@BlindnessActivity,ResultActivity::class.java).putExtra("size",answer.size))
                finish()
            }

        }

        // Row C records a hit on the first and third images.
        binding.relaC.setOnClickListener {
            if (question==0){
                binding.textSize.text="测试进度：1/3"
                binding.progress.progress=33
                binding.image.setImageResource(image[1])
                binding.textA.text=list2[0]
                binding.textB.text=list2[1]
                binding.textC.text=list2[2]
                binding.textD.text=list2[3]
                answer.add(true)
                question++
            }else if (question==1){
                binding.textSize.text="测试进度：2/3"
                binding.progress.progress=66
                binding.image.setImageResource(image[2])
                binding.textA.text=list3[0]
                binding.textB.text=list3[1]
                binding.textC.text=list3[2]
                binding.textD.text=list3[3]
                question++
            }else if (question==2){
                binding.textSize.text="测试进度：3/3"
                binding.progress.progress=99
                binding.relaC.setBackgroundResource(R.drawable.answer_sel_bg)
                answer.add(true)
                // The hit is added before answer.size is read, so picks C, A, C send size 3 while
                // A, A, A send 1.
                startActivity(Intent(this@BlindnessActivity,ResultActivity::class.java).putExtra("size",answer.size))
                finish()
            }

        }

        // Row D, the cannot-see-clearly option, never adds a hit on any image.
        binding.relaD.setOnClickListener {
            if (question==0){
                binding.textSize.text="测试进度：1/3"
                binding.progress.progress=33
                binding.image.setImageResource(image[1])
                binding.textA.text=list2[0]
                binding.textB.text=list2[1]
                binding.textC.text=list2[2]
                binding.textD.text=list2[3]
                question++
            }else if (question==1){
                binding.textSize.text="测试进度：2/3"
                binding.progress.progress=66
                binding.image.setImageResource(image[2])
                binding.textA.text=list3[0]
                binding.textB.text=list3[1]
                binding.textC.text=list3[2]
                binding.textD.text=list3[3]
                question++
            }else if (question==2){
                binding.textSize.text="测试进度：3/3"
                binding.progress.progress=99
                binding.relaD.setBackgroundResource(R.drawable.answer_sel_bg)
                startActivity(Intent(this@BlindnessActivity,ResultActivity::class.java).putExtra("size",answer.size))
                finish()
            }

        }

    }

    /**
     * Releases the feed ad that onResume requested for this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁信息流广告
        AdUtils.destroyInformationFlowAd()
    }
}
