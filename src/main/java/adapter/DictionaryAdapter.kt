package adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.DayDictionaryModel
import com.stream.aplikasi.day_viewmodel.DayMViewModel
import com.videochatu.vcs.R
import common.TextUtils
import app.config.AppInfo

class DictionaryAdapter(viewModel: DayMViewModel, list: List<DayDictionaryModel>?) :
    BaseQuickAdapter<DayDictionaryModel, BaseViewHolder>(R.layout.t8u4i7ey6we1ow9v7d0s5_day_night, list as MutableList<DayDictionaryModel>?) {
    private var language = AppInfo.country

    override fun convert(holder: BaseViewHolder, info: DayDictionaryModel) {
        holder.setText(R.id.language_tv, info.dictValue)
        holder.setVisible(R.id.select_language_tv,
            TextUtils.isNotEmpty(language) && language == info.dictKey)
    }



    @SuppressLint("NotifyDataSetChanged")
    fun setLanguage(language: String) {
        this.language = language
        notifyDataSetChanged()
    }
}
