/*
 * Shows tongjulist as a vertical list of image-and-title cards. The same list backs both the
 * adapter and the click handler. The click handler sends the third value of the tapped entry to
 * BilibiliVideoList1Activity.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_hzd_host.data.tongjulist
import com.example.module_hzd_host.databinding.FragmentPupillaryKepuBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import com.torvato.module_video.BilibiliVideoList1Activity

/**
 * The pupillary knowledge list: one card per tongjulist entry; a tap opens the entry's video list.
 */
class PupillaryKepuFragment : BaseMvvmFragment<FragmentPupillaryKepuBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_pupillary_kepu

    /**
     * 0 is _all in this module's BR, not data or viewModel.
     */
    override fun initBR(): Int = 0

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Triple values: first is a drawable id for ivBanner, second the title, third the value
        // sent as "bVid".
        val adapter = object : BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_pupillary_style1, tongjulist) {
            override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
                holder.setImageResource(R.id.ivBanner, item.first)
                holder.setText(R.id.tvTitle, item.second)
            }
        }
        // position indexes tongjulist directly, which holds because the adapter shows exactly that
        // list with no header.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), BilibiliVideoList1Activity::class.java)
            intent.putExtra("bVid", tongjulist[position].third)
            startActivity(intent)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
    }
}
