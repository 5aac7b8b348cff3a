/*
 * Binds DayLikeModel users into rows with an avatar, an online indicator, an optional region flag,
 * a nickname and a talk price, each read straight from the model.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.ui.ImageLoader;
import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLikeModel;
import com.videochatu.vcs.R;

import java.util.List;

public class DayLikeAdapter extends BaseQuickAdapter<DayLikeModel, BaseViewHolder> {

    public final ImageOptions avatarOptions = ImageOptions.defaults()
            .setPlaceholder(R.mipmap.d1c6s1er4hy3ku7d6w5z6_day_night)
            .setErrorImage(R.mipmap.d1c6s1er4hy3ku7d6w5z6_day_night);

    public DayLikeAdapter(List<DayLikeModel> data) {
        super(R.layout.c5s3c4bg5ot0fi0f1s1b8_day_night, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, DayLikeModel likeModel) {
        // An online value of 0 removes the indicator from the layout, and every other value shows
        // it.
        viewHolder.setGone(R.id.iv_online_status, likeModel.getOnline() == 0);
        // avatarOptions starts from the library defaults and adds the placeholder and error image
        // for the avatar only; the flag below loads without options.
        ImageLoader.display(viewHolder.getView(R.id.iv_avatar), likeModel.getFace(), avatarOptions);
        // An empty flag address removes the flag view. The other branch shows the flag view and
        // loads the flag.
        if (StringUtils.isEmpty(likeModel.getRegionFlag())) {
            viewHolder.setGone(R.id.iv_national_flag, true);
        } else {
            viewHolder.setGone(R.id.iv_national_flag, false);
            ImageLoader.display(viewHolder.getView(R.id.iv_national_flag), likeModel.getRegionFlag());
        }
        if (StringUtils.isEmpty(likeModel.getNickName())) {
            // An empty nickname is made invisible rather than gone, so it keeps its space in the
            // layout, unlike the flag, which is removed.
            viewHolder.setVisible(R.id.tv_nickname, false);
        } else {
            viewHolder.setVisible(R.id.tv_nickname, true);
            viewHolder.setText(R.id.tv_nickname, likeModel.getNickName());
        }
        // The price is set on every bind with no empty check, so a recycled row always gets the
        // current model's value.
        viewHolder.setText(R.id.tv_price, likeModel.getTalkPrice());
    }
}
