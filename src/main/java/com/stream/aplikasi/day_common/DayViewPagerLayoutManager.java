/*
 * Layout manager that turns a RecyclerView into a pager that moves one item at a time and reports
 * paging events. Attaching to a window hooks a PagerSnapHelper and a child attach listener onto
 * the view. Scrolling records the last delta, so when a child leaves the window the listener
 * learns its position and the scroll direction. When scrolling stops, the snapped child's position
 * is reported as selected.
 */
package com.stream.aplikasi.day_common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import viewpager.OnViewPagerListener;

/**
 * A LinearLayoutManager that snaps one full-screen item at a time (a vertical video feed) and
 * reports page selection and release to an OnViewPagerListener.
 */
public class DayViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Holds the last scroll delta on either axis; only its sign is read, to tell onPageRelease the
     * direction.
     */
    private int drift;

    public DayViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires only once scrolling settles, so a fling across several items reports just the
        // final page.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        // The flag is true only for the final item: with 10 items, position 9 reports true.
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // A child count of 1 means the attaching view is the only one laid out, as
                    // when the first page appears.
                    if (listener != null && getChildCount() == 1) listener.onInitComplete();
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener == null || recyclerView == null) return;
                    // A non-negative drift, from a forward scroll or one that did not move, passes
                    // true.
                    listener.onPageRelease(drift >= 0, getPosition(view));
                }
            };
}
