/*
 * A frame layout whose only content is one fixed layout inflated into it. Each of the three
 * constructors calls the matching super constructor and then initView, so the view is filled
 * whether it is built in code or from XML.
 */
package com.stream.aplikasi.day_sweet.day_im_chat.day_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class DayEmptyMsgView extends FrameLayout {

    public DayEmptyMsgView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DayEmptyMsgView(@NonNull Context context,
                           @Nullable  AttributeSet attrs
    ) {
        super(context, attrs);
        initView(context);
    }

    public DayEmptyMsgView(@NonNull Context context,
                           @Nullable  AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with this as root attaches the layout's views to this view, so a second call would
     * add a second copy.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate( R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night , this);

    }




}
