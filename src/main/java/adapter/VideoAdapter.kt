/*
 * Binds each video item's videoFaceCover into its row's cover image through ImageLoader, reusing
 * one Glide RequestOptions for every row.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.DayVideoModel
import com.videochatu.vcs.R
import app.ui.ImageLoader

class VideoAdapter : BaseQuickAdapter<DayVideoModel, BaseViewHolder>(R.layout.w0t4b1cb9zw1gd1y6d8e3_day_night) {
    /**
     * Built once and shared by every bind; CenterCrop runs before RoundedCorners(20), so the
     * 20-pixel corners are cut on the already cropped image.
     */
    val requestOptions: RequestOptions
    init {
        requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(20))
    }

    override fun convert(viewHolder: BaseViewHolder, entity: DayVideoModel) {
        ImageLoader.loadVideoCover(
            viewHolder.getView<View>(R.id.iv_video_cover) as ImageView,
            entity.videoFaceCover,
            requestOptions
        )
    }
}
