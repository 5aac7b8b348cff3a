package com.netease.nim.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one item type of a BaseMultiItemQuickAdapter into a row's BaseViewHolder. Made by the
 * adapter through the (adapter) constructor.
 */
public abstract class RecyclerViewHolder<A extends RecyclerView.Adapter, V extends BaseViewHolder, T> {
    public final A adapter;

    public RecyclerViewHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, T data, int position, boolean isScrolling);
}
