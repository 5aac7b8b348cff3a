/*
 * Shows each image url in its row's cover view, center cropped with rounded corners. No list is
 * passed at construction, so the base adapter starts empty until data is added.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.videochatu.vcs.R
import app.image.ImageOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.ImageLoader

class DayImageUrlAdapter : BaseQuickAdapter<String?, BaseViewHolder>(
    R.layout.x0u2s4nx0kx7qx2c0g6o7_day_night
) {

    public override
    fun convert(viewHolder: BaseViewHolder, url: String?) {
        ImageLoader.loadImage(viewHolder.getView(R.id.iv_album_cover), url, imageOptions)
    }

    /**
     * Set up with the adapter, before any convert call. CenterCrop runs first, so the 9-pixel
     * rounding is cut from the cropped image.
     */
    @JvmField
    val imageOptions =
        ImageOptions()
            .transform(CenterCrop(), RoundedCorners(9))
            .placeholder(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)
            .error(R.mipmap.h8g0b9gs9mw1gf9l1x1t2_day_night)
}
