/*
 * Binds each video-call record to one list row: it loads the provider's avatar, shows the name and
 * status text, picks the status color and call-icon visibility from the status value, and decides
 * whether to show the online badge. The adapter library calls convert for each row it binds, so
 * every branch must set both the color and the visibility, or a recycled row keeps values from an
 * earlier record.
 */
package com.stream.aplikasi.day_sweet.day_im_chat.day_ui;

import app.ui.ImageLoader;

import app.ui.ToastHelper;

import app.image.ImageOptions;

import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayVideoRecordModel;
import com.videochatu.vcs.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class DayCalledAdapter
    extends BaseQuickAdapter<DayVideoRecordModel, BaseViewHolder> {

    /**
     * Both the placeholder and the error image use the same drawable, so rows show it while
     * loading and also when the URL is missing or fails.
     */
    public final ImageOptions avatarOptions = ImageOptions.builder()
            .setPlaceholder(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night)
            .setErrorImage(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night);

    @SuppressLint("SimpleDateFormat")
    public DayCalledAdapter(List<DayVideoRecordModel> data) {
        super( R.layout.g9p1r5wx8qq8qk7k5c4u0_day_night , data);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void convert(BaseViewHolder helper,
                           DayVideoRecordModel item) {
        ImageView mCalledAvatarIv = helper.getView( R.id.iv_called_avatar );

        ImageLoader.display(mCalledAvatarIv ,item.getProviderFace(),avatarOptions);
        helper.setText( R.id.tv_called_name , item.getProviderNickName());
        helper.setText( R.id.tv_called_status , item.getStatusDesc());
        // Only the exact strings "cancel" and "decline" hide the call icon, each with its own
        // status color; any other status, null included because equals is called on the literal,
        // shows the icon in the third color.
        if ("cancel".equals(item.getStatus())) {
            helper.setGone( R.id.iv_call_icon ,true);
            helper.setTextColor( R.id.tv_called_status , ToastHelper.getContext().getColor(R.color.day_night_color_999db9) );
        } else if ("decline".equals(item.getStatus())) {
            helper.setGone( R.id.iv_call_icon ,true);
            helper.setTextColor( R.id.tv_called_status , ToastHelper.getContext().getColor(R.color.day_night_color_ff5486) );
        } else {
            helper.setTextColor( R.id.tv_called_status , ToastHelper.getContext().getColor(R.color.day_night_color_34e24d) );
            helper.setGone( R.id.iv_call_icon ,false);
        }

        // The online badge is hidden when the status is unknown or offline
        if (StringUtils.isEmpty(item.getOnlineStatus())) {
            helper.setGone( R.id.tv_online ,true);
        } else {
            // For a non-empty status, only the exact value "offline" hides the badge, so "online"
            // or any other text shows it.
            helper.setGone( R.id.tv_online , "offline".equals(item.getOnlineStatus()));
        }
    }
}
