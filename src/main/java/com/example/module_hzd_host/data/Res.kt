/*
 * Holds one module-wide mutable list of eight entries. Each entry pairs a mipmap image with a
 * title and an identifier string. Any code that changes the list changes it for every reader.
 */
package com.example.module_hzd_host.data

import com.example.module_hzd_host.R

/**
 * Images repeat across entries, so only the third string tells entries apart; it is distinct in
 * all eight.
 */
val tongjulist :MutableList<Triple<Int,String,String>>
        = mutableListOf(
            Triple(R.mipmap.a_tjkp_ban_2, "瞳距、瞳高等数据的测量与实践","BV1KJ4m1Y74n"),
            Triple(R.mipmap.a_tjkp_ban_3, "网络配眼镜的小伙伴不知道自己瞳距怎么办？教大家两个方法测量，准确率很高哦！","BV15Q4y1M7dN"),
            Triple(R.mipmap.a_tjkp_ban_4, "根据自己的脸型、近视度数和瞳距选择镜框的计算公式分享，选镜框再也不会踩坑！","BV1As4y1j7c3"),
            Triple(R.mipmap.a_tjkp_ban_5, "什么是瞳距和瞳高？看这个视频就懂了。","BV1dL4y1b7ks"),
            Triple(R.mipmap.a_tjkp_ban_4, "教你如何在家自己测瞳距","BV1eK411n7qQ"),
            Triple(R.mipmap.a_tjkp_ban_3, "眼睛的“工作原理”","BV1fu4y1J7zS"),
            Triple(R.mipmap.a_tjkp_ban_2, "斗鸡眼还是瞳距近？不要再乱喊别人斗鸡眼啦！","BV11P411J7Yr"),
            Triple(R.mipmap.a_tjkp_ban_5, "你的瞳距用上了吗","BV1DM4y1x74y")
        )
