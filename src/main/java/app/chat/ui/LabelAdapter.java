/*
 * Binds label items into rows of one shared layout, showing an icon, a text value or both
 * depending on each item's type code.
 */
package app.chat.ui;

import app.ui.ImageLoader;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.videochatu.vcs.R;

public class LabelAdapter extends BaseQuickAdapter<DayLabelModel, BaseViewHolder> {
    public LabelAdapter(Context context) {
        super(R.layout.j6y3y2ne4wv3db6e2g4q0_day_night);
    }

    @Override
    public void convert(BaseViewHolder helper, DayLabelModel item) {
        // Type 1 shows only the icon loaded from the item's image, type 2 only the text, type 3
        // both; setGone(id, true) hides a view and false shows it. Any other type returns without
        // touching the views, so a recycled row keeps whatever visibility and content it had
        // before.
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
