package com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a list closes the soft keyboard and takes the focus off the input, so a message list
 * can be read in full. The tap itself still reaches the item.
 */
public class DayClickAdapter implements RecyclerView.OnItemTouchListener {
    public static DayClickAdapter create() {
        return new DayClickAdapter();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View focused = recyclerView.getRootView().findFocus();
            if (focused != null) {
                InputMethodManager imm = (InputMethodManager) recyclerView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
                focused.clearFocus();
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
