/*
 * Binds label items to a row holding an icon and a text view, choosing which of the two to show by
 * the item's type and loading the image through ImageLoader.
 */
package adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stream.aplikasi.day_model.DayLabelModel
import com.videochatu.vcs.R
import app.ui.ImageLoader

class LabelAdapter(mContext: Context) :
    BaseQuickAdapter<DayLabelModel, BaseViewHolder>(R.layout.b2k2k3sf9tw2rd7p8i8i0_day_night) {

    override fun convert(viewHolder: BaseViewHolder, labelInfo: DayLabelModel) {
        // Type 1 shows only the icon, 2 only the text and 3 both; any other type changes nothing,
        // so the recycled row keeps whatever the last bound item set.
        when (labelInfo.type) {
            1 -> {
                viewHolder.setGone(R.id.iv_icon, false)
                viewHolder.setGone(R.id.tv_value, true)
                ImageLoader.loadImage(viewHolder.getView(R.id.iv_icon), labelInfo.image)
            }

            2 -> {
                viewHolder.setGone(R.id.iv_icon, true)
                viewHolder.setGone(R.id.tv_value, false)
                viewHolder.setText(R.id.tv_value, labelInfo.text)
            }

            3 -> {
                viewHolder.setGone(R.id.iv_icon, false)
                viewHolder.setGone(R.id.tv_value, false)
                viewHolder.setText(R.id.tv_value, labelInfo.text)
                ImageLoader.loadImage(viewHolder.getView(R.id.iv_icon), labelInfo.image)
            }
        }
    }
}
