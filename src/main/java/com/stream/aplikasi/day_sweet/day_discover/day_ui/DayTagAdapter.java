/*
 * Binds label entries into a tag view: a left-to-right gradient background built from the label's
 * two colors and, for bizType 1 or 2, an icon with its text. Views for any other bizType are
 * hidden, so such a tag shows only its background.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.util.CollectionUtils;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.videochatu.vcs.R;

public class DayTagAdapter extends BaseQuickAdapter<DayLabelModel, BaseViewHolder> {

  public DayTagAdapter(Context context) {
    super(R.layout.g6e0h1bt8ed7hj8x5p2y2_day_night);
  }

  @Override
  public void convert(BaseViewHolder helper, DayLabelModel item) {
    // Items that CollectionUtils reports as empty are skipped, so no view in the row is changed
    // for them.
    if (CollectionUtils.isNotEmpty(item)) {
      // The gradient is set only when both colors are present. Color.parseColor throws
      // IllegalArgumentException on a malformed color string. Without both colors, the background
      // is cleared.
      if (item.getStartColor() != null && item.getEndColor() != null) {
        int[] colors = {
            Color.parseColor(item.getStartColor()),
            Color.parseColor(item.getEndColor())
        };
        helper.getView(R.id.llt_root_tag)
            .setBackground(ToastHelper.createGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT,
                0, 999));
      } else {
        helper.getView(R.id.llt_root_tag).setBackground(null);
      }

      // Visibility is set explicitly in both branches, so a recycled row never keeps the icon or
      // text from an earlier label.
      if (item.getBizType() == 1 || item.getBizType() == 2) {
        helper.setGone(R.id.iv_icon, false);
        helper.setGone(R.id.tv_value, false);
        helper.setText(R.id.tv_value, item.getText());
        ImageLoader.loadWithOptions(helper.getView(R.id.iv_icon), item.getImage(), ImageOptions.defaultOptions());
      } else {
        helper.setGone(R.id.iv_icon, true);
        helper.setGone(R.id.tv_value, true);
      }
    }
  }
}
