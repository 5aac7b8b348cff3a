package com.stream.aplikasi.day_sweet.day_login.day_ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.DayDictionaryModel
import com.videochatu.vcs.R

/**
 * The incoming list is cast, not converted, so a read-only list passed in must also be mutable at
 * runtime or the cast fails.
 */
internal class DayLanguageAdapter(list: List<DayDictionaryModel>?) :
    BaseQuickAdapter<DayDictionaryModel, BaseViewHolder>(
        R.layout.l9p8u9rj7wm7fz6y7l1p9_day_night,
        list as MutableList<DayDictionaryModel>?
    ) {

    override fun convert(holder: BaseViewHolder, info: DayDictionaryModel) {
        // 设置 TextView 中的文本
        holder.setText(R.id.tv_language, info.dictValue)

        // 设置选中状态（根据 item 是否被选中）
        holder.getView<View>(R.id.tv_language).setSelected(info.isSelected) // 设置选中状态

        // 如果被选中，设置背景
        if (info.isSelected) {
            // Among selected rows, index 1 gets its own background and every other index shares
            // the second one. Unselected rows get the plain panel.
            if (info.index == 1) {
                holder.getView<View>(R.id.tv_language)
                    .setBackgroundResource(R.drawable.y2n5k7zj8xd9gp7o1v3l3_day_night)
            } else {
                holder.getView<View>(R.id.tv_language)
                    .setBackgroundResource(R.drawable.g5q9w3tq8tc9rk3u5r2f4_day_night)
            }
        } else {
            holder.getView<View>(R.id.tv_language).setBackgroundResource(R.drawable.day_night_bg_panel)
        }
    }
}
