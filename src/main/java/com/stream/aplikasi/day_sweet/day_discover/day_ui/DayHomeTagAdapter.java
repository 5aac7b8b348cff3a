/*
 * Binds DayLabelModel tags into chips with a background drawable built in code, and shows an icon
 * beside the text only for bizType 2.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.util.CollectionUtils;

import app.util.DensityUtils;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.videochatu.vcs.R;

public class DayHomeTagAdapter extends BaseQuickAdapter<DayLabelModel, BaseViewHolder> {
    public final Context context;

    public DayHomeTagAdapter(Context context) {
        super(R.layout.g6e0h1bt8ed7hj8x5p2y2_day_night);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DayLabelModel labelModel) {
        // A label that fails this check gets no binding at all, so a recycled holder keeps the
        // chip from its previous label.
        if (CollectionUtils.isNotEmpty(labelModel)) {
            int[] backgroundColorArr = new int[]{Color.parseColor("#4dffffff"),
                    Color.parseColor("#4dffffff")};
            // A new Drawable is created on every bind. Its last argument is 15 dp converted to
            // pixels with this adapter's context, so the size scales with screen density.
            Drawable backgroundDrawable = ToastHelper.createGradient(backgroundColorArr, GradientDrawable.Orientation.LEFT_RIGHT,
                    Color.TRANSPARENT, DensityUtils.dpToPx(context, 15.0));
            baseViewHolder.getView(R.id.llt_root_tag).setBackground(backgroundDrawable);
            // bizType 2 shows both the icon and the text and loads the icon with default options.
            // Any other value sets the icon to GONE, removing it from the layout.
            if (labelModel.getBizType() == 2) {
                baseViewHolder.setGone(R.id.iv_icon, false);
                baseViewHolder.setGone(R.id.tv_value, false);
                baseViewHolder.setText(R.id.tv_value, labelModel.getText());
                ImageLoader.display(baseViewHolder.getView(R.id.iv_icon), labelModel.getImage(), ImageOptions.defaults());
            } else {
                // The icon is hidden explicitly, because a recycled holder may have shown one for
                // an earlier bizType 2 label.
                baseViewHolder.setGone(R.id.iv_icon, true);
                baseViewHolder.setGone(R.id.tv_value, false);
                baseViewHolder.setText(R.id.tv_value, labelModel.getText());
            }
        }
    }
}
