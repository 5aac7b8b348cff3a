package com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Image loading pauses while a list flings and resumes once it settles or is dragged again.
 */
public class DayScrollAdapter extends RecyclerView.OnScrollListener {
    public static DayScrollAdapter create() {
        return new DayScrollAdapter();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView).pauseRequests();
        } else {
            Glide.with(recyclerView).resumeRequests();
        }
    }
}
