/*
 * Base RecyclerView adapter over a caller-owned list in which each item names its row type through
 * getViewType. addItemType maps each type to a layout resource and a RecyclerViewHolder class.
 * onCreateViewHolder inflates that layout, builds the holder class by reflection and stores it as
 * the row view's tag. onBindViewHolder takes the tag back and asks it to draw the item, saying
 * whether the list is scrolling. Every type getViewType can return must be registered before rows
 * are created.
 */
package com.netease.nim.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.holder.BaseViewHolder;
import com.netease.nim.holder.RecyclerViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a shared list whose rows come in several types: each type has a
 * layout and a RecyclerViewHolder class that draws it. Subclasses give each item's type and key.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public final RecyclerView recyclerView;
    /**
     * The list is stored as given, not copied; changes made to it must be followed by a notify
     * call on this adapter.
     */
    public final List<T> data;
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
    }

    public abstract int getViewType(T item);

    public abstract String getItemKey(T item);

    /**
     * Registering a type again replaces both its layout and its holder class.
     */
    public void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, e.g. getItem(-1) or
        // getItem(data.size()).
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    /** Each row keeps the drawer of its type as the item view's tag. */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unregistered type gets layout id 0 from the SparseIntArray, which inflate cannot
        // resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        try {
            // getConstructor needs a public constructor taking exactly one
            // BaseMultiItemQuickAdapter; any reflection failure is rethrown as
            // IllegalStateException naming the type.
            view.setTag(holderClasses.get(viewType).getConstructor(BaseMultiItemQuickAdapter.class).newInstance(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("row holder for type " + viewType, e);
        }
        // The view holder itself is always a plain BaseViewHolder; the type-specific drawing lives
        // in the tag.
        return (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        RecyclerViewHolder<BaseMultiItemQuickAdapter<T, K>, K, T> drawer =
                (RecyclerViewHolder<BaseMultiItemQuickAdapter<T, K>, K, T>) holder.itemView.getTag();
        // Any state other than idle, dragging or settling, counts as scrolling for the drawer.
        boolean scrolling = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        drawer.convert(holder, data.get(position), position, scrolling);
    }
}
