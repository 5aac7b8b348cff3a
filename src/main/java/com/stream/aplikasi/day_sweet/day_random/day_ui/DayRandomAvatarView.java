/*
 * Builds a frame that holds one avatar image with a random size and random offsets, placed in a
 * vertical band chosen by avatarStyle. The three-argument constructor stores the URL and style
 * before initView runs. initView then does all the work at once: it sizes the image, picks the top
 * and start margins, mirrors them for right-to-left locales, loads the avatar and adds the image
 * as the frame's only child.
 */
package com.stream.aplikasi.day_sweet.day_random.day_ui;

import app.ui.ImageLoader;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DayRandomAvatarView extends FrameLayout {
    public String avatarUrl;
    public int avatarStyle;

    public DayRandomAvatarView(@NonNull Context context, String avatarUrl, int avatarStyle) {
        super(context);
        this.avatarUrl = avatarUrl;
        // Both fields are set before initView, which reads them. The attribute-set constructor
        // calls initView without setting them, so there avatarUrl is null and avatarStyle is 0.
        this.avatarStyle = avatarStyle;
        initView(context);
    }

    public DayRandomAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(@NonNull Context context) {
        if (CollectionUtils.isEmpty(avatarUrl)) {
            return;
        }
        List<View> rtmUserViews = new ArrayList<>();
        // random falls in 0..21, so the square image edge of 62 - random lies between 41 and 62
        // dp.
        int random = new Random().nextInt(22);

        ImageView imageView = new ImageView(context);
        int padding = DensityUtils.dp2px(context, 2f);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setBackgroundResource(R.drawable.j6x1j2im7ku6cw7v2e4g6_day_night);
        // 设置宽高
        int userImageWidth = 62 - random;
        LayoutParams params = new LayoutParams(DensityUtils.dp2px(context, userImageWidth), DensityUtils.dp2px(context, userImageWidth));

        // 设置margin
        int topMargin = 0;
        // Each style picks a vertical band ten dp tall. Style 0 gives 30..39, 1 gives 110..119, 2
        // gives 190..199, and any other value gives 260..269. The value is converted with dp2px
        // below.
        switch (avatarStyle) {
            case 0:
                topMargin = new Random().nextInt(10) + 30;
                break;
            case 1:
                topMargin = new Random().nextInt(10) + 110;
                break;
            case 2:
                topMargin = new Random().nextInt(10) + 190;
                break;
            default:
                topMargin = new Random().nextInt(10) + 260;
        }
        int leftMargin = 0;

        // The bound is a fifth of the screen width at 1440 and a quarter otherwise. For example,
        // 1080 / 4 = 270 gives a value in 0..269.
        if (DensityUtils.getScreenWidth() == 1440) {
            leftMargin = new Random().nextInt(DensityUtils.getScreenWidth() / 5);
        } else if (DensityUtils.getScreenWidth() == 1080) {
            leftMargin = new Random().nextInt(DensityUtils.getScreenWidth() / 4);
        } else {
            leftMargin = new Random().nextInt(DensityUtils.getScreenWidth() / 4);
        }
        // Values under 62 are raised by 62, so the margin is never below 62. For example, 10
        // becomes 72 while 100 stays 100.
        if (leftMargin < 62) {
            leftMargin = leftMargin + 62;
        }

        // 判断是否是从右到左的布局
        Locale defaultLocale = Locale.getDefault();

        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(defaultLocale);

        // Under a right-to-left locale the random horizontal offset goes into the right margin
        // instead of the left, which mirrors the placement.
        int layoutDirection = direction == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
        if (layoutDirection != 0) {
            params.setMargins(0, DensityUtils.dp2px(context, topMargin), DensityUtils.dp2px(context, leftMargin), 0);
        } else {
            params.setMargins(DensityUtils.dp2px(context, leftMargin), DensityUtils.dp2px(context, topMargin), 0, 0);
        }

        imageView.setLayoutParams(params);

        // 赋值头像
        ImageLoader.loadAvatar(imageView, avatarUrl);
        // The list only ever holds this one image, so the loop adds exactly one child.
        rtmUserViews.add(imageView);
        if (rtmUserViews.size() > 0) {
            for (int i = 0; i < rtmUserViews.size(); i++) {
                addView(rtmUserViews.get(i));
            }
        }
    }
}
