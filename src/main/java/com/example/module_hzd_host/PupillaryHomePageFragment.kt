/*
 * Shows a home screen that reacts to the integer selections published by the view model's
 * currentType LiveData, mapping each value from 1 to 9 to an activity, a routed path or a video
 * list. Most branches open their target only inside the callback passed to
 * AdUtils.loadCountRewardVideoAd, while values 2 and 6 start their activities directly. On every
 * resume the fragment reads the saved distance string from MMKV and shows it, trimmed, in
 * tvValues.
 */
package com.example.module_hzd_host

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chen.module_visual_examination.activity.AstigmatismActivity
import com.chen.module_visual_examination.activity.BlindnessActivity
import com.chen.module_visual_examination.activity.TableActivity
import com.chen.module_visual_examination.activity.VisionActivity
import com.example.module_hzd_host.activity.TestMainActivity
import com.example.module_hzd_host.activity.TongJuTestActivity
import com.example.module_hzd_host.databinding.FragmentPupillaryHomepageBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.torvato.lib_base.viewModel.BaseViewModel
import com.torvato.module_video.BilibiliVideoList1Activity

import java.util.ArrayList

class PupillaryHomePageFragment : BaseMvvmFragment<FragmentPupillaryHomepageBinding, BaseViewModel>() {

    //layout布局
    override fun initLayout(): Int {
        return R.layout.fragment_pupillary_homepage
    }


    //ViewModel id
    override fun initBR(): Int {
        return com.example.module_hzd_host.BR.data
    }

    /**
     * Registers the selection observer; an Int value with no matching branch falls through the
     * when and does nothing.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        viewModel.currentType.observe(this) {
            when (it) {
                1 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        // The pupillary distance test needs the camera
                        val list: MutableList<String> = ArrayList()
                        list.add(Manifest.permission.CAMERA)
                        // Navigation sits in the last lambda, so it happens only through the
                        // permission helper's callback, which is itself reached only from the
                        // reward-ad callback.
                        AllowPermissionUseCase.requestWithPreviewDialogMulti(
                            this,
                            list,
                            "组合",
                            "请开启权限"
                        ) {
                            navigateTo(TongJuTestActivity::class.java)
                        }
                    }
                }

                2 -> {
                    startActivity(Intent(requireActivity(), VisionActivity::class.java))
                }

                3 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        // Opens the screen by ARouter path string instead of a class reference, so
                        // the path must match a registered route exactly.
                        ARouter.getInstance().build("/hpGongJu/route/HpGongJuGuangXianActivity")
                            .navigation()
                    }
                }

                4 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        startActivity(Intent(requireActivity(), TableActivity::class.java))
                    }
                }

                5 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        startActivity(Intent(requireActivity(), BlindnessActivity::class.java))
                    }
                }

                6 -> {
                    startActivity(Intent(requireActivity(), AstigmatismActivity::class.java))
                }

                7 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        ARouter.getInstance().build("/hpGongJu/route/HpGongJuRulerActivity")
                            .navigation()
                    }
                }

                8 -> {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        navigateTo(TestMainActivity::class.java)
                    }
                }

                9 -> {
                    gotoBilibiliVideo("BV14Y4y1N7PW")
                }
            }
        }

    }

    /**
     * Gives video playback the same reward-ad gate as most branches and hands the id to the video
     * list screen under the extra key bVid.
     */
    private fun gotoBilibiliVideo(vid: String) {
        AdUtils.loadCountRewardVideoAd(requireContext()) {
            val intent = Intent(requireContext(), BilibiliVideoList1Activity::class.java)
            intent.putExtra("bVid", vid)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The empty-string default makes a missing key and a stored empty value take the same
        // placeholder branch.
        val distance = MmkvUtils.get("distance", "")
        if (distance == "") {
            binding.tvValues.text = "暂无"
        } else {
            // Removes the label prefix and the unit so only the number remains; for example, a
            // stored 瞳距:6.2cm is shown as 6.2.
            binding.tvValues.text = distance.toString().replace("瞳距:", "").replace("cm", "")
        }

    }
}
