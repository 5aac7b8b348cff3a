package com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters of a RecyclerView: they attach a click or scroll adapter to the list.
 */
public final class DayViewAdapter {
    private DayViewAdapter() {
    }

    public static void setClickAdapter(RecyclerView recyclerView, DayClickAdapter clickAdapter) {
        if (clickAdapter != null) {
            recyclerView.addOnItemTouchListener(clickAdapter);
        }
    }

    public static void setScrollAdapter(RecyclerView recyclerView, DayScrollAdapter scrollAdapter) {
        if (scrollAdapter != null) {
            recyclerView.addOnScrollListener(scrollAdapter);
        }
    }
}
