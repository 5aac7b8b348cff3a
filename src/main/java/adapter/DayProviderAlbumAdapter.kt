/*
 * Binds provider album items into rows, drawing each item's url as the cover and toggling
 * iv_video_state by the item's type.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.day_user.DayProviderAlbumModel
import com.videochatu.vcs.R
import app.image.ImageOptions
import app.ui.ImageLoader

class DayProviderAlbumAdapter(list: List<DayProviderAlbumModel>?) :
    BaseQuickAdapter<DayProviderAlbumModel, BaseViewHolder>(
        R.layout.n0g3l9ev7ck8nf7o7b1w1_day_night,
        list as MutableList<DayProviderAlbumModel>?
    ) {

    /**
     * Sets no transform, only the fallback image used while loading and on failure. All rows share
     * it.
     */
    @JvmField
    val placeholderOptions =
        ImageOptions()
            .placeholder(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)
            .error(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)

    public override
    fun convert(viewHolder: BaseViewHolder, mediaInfo: DayProviderAlbumModel) {
        ImageLoader.loadImage(viewHolder.getView(R.id.iv_album_cover), mediaInfo.url, placeholderOptions)

        // Types 1 and 3 hide iv_video_state, while 2 and 4 show it. Any other type changes
        // nothing, so a recycled row keeps the visibility it last had.
        when (mediaInfo.type) {
            1, 3 -> {
                viewHolder.setGone(R.id.iv_video_state, true)
            }

            2, 4 -> {
                viewHolder.setGone(R.id.iv_video_state, false)
            }

            else -> {}
        }
    }


}
