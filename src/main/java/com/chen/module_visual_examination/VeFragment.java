/*
 * Works as a menu screen: the view-binding layout supplies four buttons, and each click starts a
 * different activity with an explicit Intent, passing no extras. The fragment holds no state, and
 * initView is the only method that does any work.
 */
package com.chen.module_visual_examination;

import android.content.Intent;
import android.view.View;

import com.chen.module_visual_examination.activity.AstigmatismActivity;
import com.chen.module_visual_examination.activity.BlindnessActivity;
import com.chen.module_visual_examination.activity.TableActivity;
import com.chen.module_visual_examination.activity.VisionActivity;
import com.chen.module_visual_examination.databinding.FragmentVeBinding;
import com.jtkj.common.mvvm.viewModel.BaseViewModel2;
import com.jtkj.common.mvvm.viewModel.BaseViewModelFragment2;

public class VeFragment extends BaseViewModelFragment2<BaseViewModel2, FragmentVeBinding> {
    public VeFragment() {
    }

    /**
     * A plain base view model is enough because this fragment only navigates and has no data to
     * observe.
     */
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected FragmentVeBinding createViewBinding() {
        return FragmentVeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View rootView) {
        // requireActivity() throws IllegalStateException if the fragment is detached, but click
        // callbacks only fire while its view is shown.
        binding.btnSljc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), VisionActivity.class));
            }
        });
        binding.btnSlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), TableActivity.class));
            }
        });
        binding.btnSmcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), BlindnessActivity.class));
            }
        });
        binding.btnSgcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AstigmatismActivity.class));
            }
        });
    }

    /**
     * Left empty because nothing needs loading; every action happens in the click listeners.
     */
    @Override
    protected void initData() {
    }
}
