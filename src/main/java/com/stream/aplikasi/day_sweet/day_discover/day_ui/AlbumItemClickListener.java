/*
 * Sends a tap on an album thumbnail to the owning DayDiscoverAdapter's preview, together with the
 * album RecyclerView and discover item captured when the listener is built.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import singleclick.SingleClick;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;

public class AlbumItemClickListener implements OnItemClickListener {
    private final DayDiscoverAdapter adapter;
    private final RecyclerView view;
    private final DayDiscoverModel item;
    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter and view that the click passes in are ignored. Position indexes this item's
        // album, so it lines up with the list that bindAlbum gave the thumbnail strip.
        this.adapter.showAlbumPreview(this.view, this.item, position);
    }

    public AlbumItemClickListener(DayDiscoverAdapter adapter, RecyclerView view, DayDiscoverModel item) {
        this.adapter = adapter;
        this.view = view;
        this.item = item;
    }
}
