/*
 * Renders label chips whose content depends on the item type. Type 1 shows only an image, type 2
 * only text, and type 3 both. When both colour strings are present, the chip background is a
 * left-to-right gradient between them; otherwise the background is removed.
 */
package adapter;

import app.ui.ToastHelper;
import app.ui.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.videochatu.vcs.R;

public class TagAdapter extends BaseQuickAdapter<DayLabelModel, BaseViewHolder> {
    public TagAdapter(Context context, int value) {
        super(R.layout.c6g6b4qs7im8es7s9p3q2_day_night);
    }

    @Override
    public void convert(BaseViewHolder holder, DayLabelModel item) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (item.getStartColor() != null && item.getEndColor() != null) {
            int[] gradientColors = {Color.parseColor(item.getStartColor()), Color.parseColor(item.getEndColor())};
            ((LinearLayout) holder.getView(R.id.llt_root_tag)).setBackground(ToastHelper.createGradient(gradientColors, GradientDrawable.Orientation.LEFT_RIGHT, 0, 999));

        } else {
            // Clearing the background keeps a recycled row from keeping another label's gradient.
            holder.getView(R.id.llt_root_tag).setBackground(null);
        }
        // For any other type, icon and text visibility stay as the previous binding of this holder
        // left them.
        switch (item.getType()) {
            case 1:
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_value, true);
                ImageLoader.load(holder.getView(R.id.iv_icon), item.getImage());
                break;
            case 2:
                holder.setGone(R.id.iv_icon, true);
                holder.setGone(R.id.tv_value, false);
                holder.setText(R.id.tv_value, item.getText());
                break;
            case 3:
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_value, false);
                holder.setText(R.id.tv_value, item.getText());
                ImageLoader.load(holder.getView(R.id.iv_icon), item.getImage());
                break;
        }
    }
}
