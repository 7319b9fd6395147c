/*
 * Binds each part's title into a row and colours the row at selectedPosition apart from the rest,
 * starting with the first row. setSelectedPosition redraws the whole list, so the old row loses
 * its colour and the new one gains it.
 */
package com.torvato.module_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvato.module_video.R
import com.torvato.module_video.entity.BilibiliVideoItem

/**
 * The parts of one video by title; the part at selectedPosition is marked as playing.
 */
class BilibiliVideoPlay1ListAdapter :
    BaseQuickAdapter<BilibiliVideoItem, BaseViewHolder>(R.layout.item_bilibili_video_play1) {
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BilibiliVideoItem) {
        // This compares layout positions, so the highlight follows list order, not the item
        // itself.
        val selected = holder.layoutPosition == selectedPosition
        holder.itemView.isSelected = selected
        holder.setText(R.id.video_item_title, item.part)
            .setTextColorRes(R.id.video_item_title, if (selected) R.color.video_part_selected else R.color.video_part)
    }
}
