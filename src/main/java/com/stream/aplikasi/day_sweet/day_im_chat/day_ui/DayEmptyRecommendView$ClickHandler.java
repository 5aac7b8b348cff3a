/*
 * Click listener that opens the profile screen for the provider id held by the recommend view it
 * was built with.
 */
package com.stream.aplikasi.day_sweet.day_im_chat.day_ui;

import singleclick.SingleClick;
import app.util.StringUtils;

import android.content.Context;
import android.view.View;

import app.profile.ProfileActivity;

public class DayEmptyRecommendView$ClickHandler implements View.OnClickListener{

    public final DayEmptyRecommendView recommendView;

    public final Context context;

    public DayEmptyRecommendView$ClickHandler(DayEmptyRecommendView recommendView, Context context) {
        this.recommendView = recommendView;
        this.context = context;
    }


    // Repeated taps within the annotation's interval are ignored
    @SingleClick
    @Override
    public void onClick(View v) {
        // The id is read at tap time, so an id set after the listener is attached still applies,
        // and while it is empty the tap does nothing.
        if(StringUtils.isNotEmpty(recommendView.providerId)){
            ProfileActivity.launchProfile(context,recommendView.providerId);
        }
    }
}
