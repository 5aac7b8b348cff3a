/*
 * Binds label items into tag rows the same way as the plain label rows, and adds a left-to-right
 * gradient background built from each item's start and end colors. The row content follows the
 * item's type code: icon only, text only, or both.
 */
package app.chat.ui;

import app.ui.ToastHelper;

import app.ui.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.videochatu.vcs.R;

public class TagAdapter extends BaseQuickAdapter<DayLabelModel, BaseViewHolder> {
    public TagAdapter(Context context) {
        super(R.layout.j6y3y2ne4wv3db6e2g4q0_day_night);
    }

    @Override
    public void convert(BaseViewHolder helper, DayLabelModel item) {
        // Both colors are required. If either is null the background is cleared, so a recycled
        // row does not keep its earlier gradient. Color.parseColor throws IllegalArgumentException on an
        // unparsable string.
        if (item.getStartColor() != null && item.getEndColor() != null) {
            int[] colors = new int[]{Color.parseColor(item.getStartColor()), Color.parseColor(item.getEndColor())};
            View root = helper.getView(R.id.llt_root_tag);
            // A fresh drawable is built on each bind, so no two rows share one drawable; the call
            // passes the two parsed colors, a horizontal orientation and the values 0 and 999.
            GradientDrawable backgroundDrawable = ToastHelper.createGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT, 0, 999);
            root.setBackground(backgroundDrawable);
        } else {
            helper.getView(R.id.llt_root_tag).setBackground(null);
        }

        // Type 1 shows only the icon, type 2 only the text, type 3 both; any other value returns
        // with visibility left as the recycled row had it, although the background above has
        // already been updated for this item.
        switch (item.getType()) {
            case 1:
                helper.setGone(R.id.iv_icon, false);
                helper.setGone(R.id.tv_value, true);
                ImageLoader.loadImage(helper.getView(R.id.iv_icon), item.getImage());
                return;
            case 2:
                helper.setGone(R.id.iv_icon, true);
                helper.setGone(R.id.tv_value, false);
                helper.setText(R.id.tv_value, item.getText());
                return;
            case 3:
                helper.setGone(R.id.iv_icon, false);
                helper.setGone(R.id.tv_value, false);
                helper.setText(R.id.tv_value, item.getText());
                ImageLoader.loadImage(helper.getView(R.id.iv_icon), item.getImage());
                return;
        }
    }
}
