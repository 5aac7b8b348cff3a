/*
 * Binds each fan record into one list row with a circular avatar, the nickname, an optional flag
 * image and the region text. The given list becomes the base adapter's backing data, and the base
 * adapter calls convert for each row it shows.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.day_user.DayFansModel
import com.videochatu.vcs.R
import app.image.ImageOptions
import app.ui.ImageLoader
import app.util.StringUtils

class DayFansAdapter(list: List<DayFansModel>?) :
    BaseQuickAdapter<DayFansModel, BaseViewHolder>(
        R.layout.k4w6s1zx9rq7pe9w2i5d3_day_night,
        list as MutableList<DayFansModel>?
    ) {

    /**
     * Built once per adapter and shared by all rows, so every avatar gets the same circle crop and
     * the same fallback image for loading and failure.
     */
    @JvmField
    val avatarOptions: ImageOptions =
        ImageOptions().circleCrop().placeholder(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night)
            .error(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night)

    public override
    fun convert(viewHolder: BaseViewHolder, followInfo: DayFansModel) {
        ImageLoader.loadImage(viewHolder.getView(R.id.iv_avatar), followInfo.face, avatarOptions)
        viewHolder.setText(R.id.tv_nickname, followInfo.nickName)
        // An empty regionFlag hides the flag view. Otherwise the view is made visible before
        // loading, because a recycled row may still be hidden from an earlier item.
        if (StringUtils.isEmpty(followInfo.regionFlag)) {
            viewHolder.setGone(R.id.iv_national_flag, true)
        } else {
            viewHolder.setGone(R.id.iv_national_flag, false)
            ImageLoader.loadFlag(viewHolder.getView(R.id.iv_national_flag), followInfo.regionFlag)
        }
        viewHolder.setText(R.id.tv_country, followInfo.region)
    }
}
