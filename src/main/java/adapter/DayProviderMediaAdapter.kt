/*
 * Binds provider media thumbnails with rounded corners, a selection background and an
 * iv_video_state marker chosen by type. Selection lives in each item's isSelect flag. selectItem
 * rewrites that flag for every item and redraws the list, and convert turns the flag into the row
 * background.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.day_user.DayProviderMediaModel
import com.videochatu.vcs.R
import app.image.ImageOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.ImageLoader
import app.ui.ToastHelper
import app.util.CollectionUtils

class DayProviderMediaAdapter(list: List<DayProviderMediaModel>?) :
    BaseQuickAdapter<DayProviderMediaModel, BaseViewHolder>(
        R.layout.c0h3o1rr0pg0ix8e1w2d6_day_night,
        list as MutableList<DayProviderMediaModel>?
    ) {

    /**
     * CenterCrop runs before RoundedCorners(20), so the 20-pixel corners are cut from the already
     * cropped image.
     */
    @JvmField
    val cornerOptions =
        ImageOptions()
            .transform(CenterCrop(), RoundedCorners(20))
            .placeholder(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)
            .error(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)

    public override
    fun convert(viewHolder: BaseViewHolder, mediaInfo: DayProviderMediaModel) {
        ImageLoader.loadImage(viewHolder.getView(R.id.iv_album_cover), mediaInfo.url, cornerOptions)

        // Both branches set a background, so a recycled row never keeps the highlight of the item
        // it showed before.
        if (mediaInfo.isSelect) {
            viewHolder.setBackgroundResource(R.id.root_view, R.drawable.c6z7g3vl4yq4fn6m4h6q7_day_night)
        } else {
            viewHolder.setBackgroundColor(R.id.root_view, ToastHelper.getContext().getColor(R.color.transparent))
        }

        // Types 2, 3 and 4 hide the marker and type 1 shows it. Any other type leaves the
        // visibility the recycled row already had.
        when (mediaInfo.type) {
            2, 3, 4 -> {
                viewHolder.setGone(R.id.iv_video_state, true)
            }

            1 -> {
                viewHolder.setGone(R.id.iv_video_state, false)
            }

            else -> {}
        }
    }

    /**
     * Example: with 4 items and position 2, only item 2 ends up selected and the other three are
     * cleared. A position outside 0..3, such as -1, clears all of them. Empty data returns without
     * a redraw. Otherwise notifyDataSetChanged rebinds every row.
     */
    fun selectItem(position: Int) {
        if (CollectionUtils.isEmpty(data)) {
            return
        }
        val size = data.size
        for (i in 0 until size) {
            data[i].isSelect = position == i
        }
        notifyDataSetChanged()
    }
}
