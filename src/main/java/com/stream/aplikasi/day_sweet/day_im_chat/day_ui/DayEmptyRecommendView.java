/*
 * A frame layout that shows a recommended provider's avatar and a button leading to that
 * provider's profile. initView inflates the layout, keeps the avatar and button views, and gives
 * the button a click handler that holds this view. setAvatarUrl and setProviderId fill in the data
 * afterwards, and since the handler reads providerId on every tap, the id may be set before or
 * after the view is built.
 */
package com.stream.aplikasi.day_sweet.day_im_chat.day_ui;

import app.ui.ImageLoader;

import app.util.StringUtils;

import widget.FaceAvatarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class DayEmptyRecommendView extends FrameLayout {

    public FaceAvatarView avatarView;
    /**
     * Stays unset until setProviderId is called; the click handler reads this field directly.
     */
    public String providerId;
    public TextView personalButton;

    public DayEmptyRecommendView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DayEmptyRecommendView(@NonNull Context context,
                                 @Nullable  AttributeSet attrs
    ) {
        super(context, attrs);
        initView(context);
    }

    public DayEmptyRecommendView(@NonNull Context context,
                                 @Nullable  AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {

        LayoutInflater.from(context).inflate( R.layout.z4j6z1tw8ox3pl9y0h5j5_day_night , this);
        avatarView = findViewById( R.id.iv_avatar );
        TextView tv_desc = findViewById( R.id.tv_desc );
        personalButton = findViewById( R.id.tv_personal );
        // The handler gets this view rather than a copy of the id, so later id changes reach it.
        personalButton.setOnClickListener(new DayEmptyRecommendView$ClickHandler(this,context));
    }



    /**
     * An empty URL skips the load and leaves whatever image the view already shows.
     */
    public void setAvatarUrl(String avatar){
        if(avatarView!=null&&StringUtils.isNotEmpty(avatar)){
            ImageLoader.loadAvatar(avatarView,avatar);
        }
    }


    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

}
