/*
 * Renders filter dictionary entries in one of three layouts chosen by each entry's item type. Type
 * 1 goes to bindTitleItem, type 2 shows the dictionary value as language text, and type 3 loads an
 * image from the dictionary value and shows the dictionary label. For types 2 and 3, the entry's
 * check flag picks one of two background drawables, so a change of selection shows only after the
 * entry is rebound.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.ui.ImageLoader;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.videochatu.vcs.R;

public class DayFilterAdapter extends BaseMultiItemQuickAdapter<DayFilterDicModel, BaseViewHolder> {

    /**
     * One options object is shared by every region row; the circle crop makes each region image
     * round.
     */
    public final ImageOptions imageOptions = new ImageOptions()
            .setCircleCrop() // 设置图片为圆形显示
            .setPlaceholder(R.mipmap.k7g1i6jq3ce7dw5e1o1y0_day_night) // 占位图
            .setErrorImage(R.mipmap.k7g1i6jq3ce7dw5e1o1y0_day_night); // 加载失败显示的图片

    public DayFilterAdapter() {
        // These three type numbers must match the cases in convert. A type registered here without
        // a case there binds no data.
        addItemType(1, R.layout.g0l9t5iy1yi3fo4y1x1q4_day_night);
        addItemType(2, R.layout.e1r9l5ej4my3vq5q8d4g1_day_night);
        addItemType(3, R.layout.u3v6f3rv7yp5si2w0b4y7_day_night);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, DayFilterDicModel dictModel) {
        // An entry whose type has no case leaves its views exactly as inflated or recycled.
        switch (dictModel.getItemType()) {
            case 1:
                bindTitleItem(viewHolder, dictModel);
                break;
            case 2:
                bindLanguageItem(viewHolder, dictModel);
                break;
            case 3:
                bindRegionItem(viewHolder, dictModel);
                break;
        }
    }

    public void bindTitleItem(BaseViewHolder viewHolder, DayFilterDicModel dictModel) {
    }

    public void bindLanguageItem(BaseViewHolder viewHolder, DayFilterDicModel dictModel) {
        // For language entries the dictionary value is the display text. Region entries instead
        // use the value as an image address and the label as text.
        viewHolder.setText(R.id.tv_language, dictModel.getDictValue());
        if (dictModel.isCheck()) {
            viewHolder.setTextColorRes(R.id.tv_language, R.color.white);
            viewHolder.setBackgroundResource(R.id.clt_language_root, R.drawable.d5m4n1cf2hi7lj6g2d0g3_day_night);
        } else {
            viewHolder.setTextColorRes(R.id.tv_language, R.color.white);
            viewHolder.setBackgroundResource(R.id.clt_language_root, R.drawable.z2b3b2qp0rn5cm3l2t4x4_day_night);
        }
    }

    public void bindRegionItem(BaseViewHolder viewHolder, DayFilterDicModel dictModel) {
        ImageLoader.display(viewHolder.getView(R.id.iv_region), dictModel.getDictValue(), imageOptions);
        viewHolder.setText(R.id.tv_region, dictModel.getDictLabel());
        // The check flag switches only the root background. The text color resource is white in
        // both branches.
        if (dictModel.isCheck()) {
            viewHolder.setTextColorRes(R.id.tv_region, R.color.white);
            viewHolder.setBackgroundResource(R.id.clt_region_root, R.drawable.d5m4n1cf2hi7lj6g2d0g3_day_night);
        } else {
            viewHolder.setTextColorRes(R.id.tv_region, R.color.white);
            viewHolder.setBackgroundResource(R.id.clt_region_root, R.drawable.z2b3b2qp0rn5cm3l2t4x4_day_night);
        }
    }
}
