/*
 * Binds a user-center layout whose views are only looked up, never filled from data. The
 * two-argument constructor maps the inflated tree into a twelve-slot array, hands slots 1 to 11 to
 * the superclass as typed view fields and keeps slot 0 as the root. After that the dirty-flag word
 * is the only state: invalidateAll marks it and schedules a rebind, executeBindings only clears
 * it, and hasPendingBindings reports whether that clear is still owed. The one accepted variable
 * is handed to setViewModel.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class J8f0o8ht9st2rr7s3s3h3DayNightBindingImpl extends J8f0o8ht9st2rr7s3s3h3DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry ties a view id to its slot in the array mapBindings fills. For example,
        // user_center_face goes to slot 3, which the second constructor casts to ImageView and
        // passes as the third view argument, so id, slot and argument position must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_center_back, 1);
        sViewsWithIds.put(R.id.user_center_edit, 2);
        sViewsWithIds.put(R.id.user_center_face, 3);
        sViewsWithIds.put(R.id.user_center_poster, 4);
        sViewsWithIds.put(R.id.user_center_name, 5);
        sViewsWithIds.put(R.id.user_center_desc, 6);
        sViewsWithIds.put(R.id.user_center_tags, 7);
        sViewsWithIds.put(R.id.user_center_album_title, 8);
        sViewsWithIds.put(R.id.user_center_albums, 9);
        sViewsWithIds.put(R.id.user_center_video_title, 10);
        sViewsWithIds.put(R.id.user_center_videos, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public J8f0o8ht9st2rr7s3s3h3DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids registered above; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public J8f0o8ht9st2rr7s3s3h3DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already set the flags to -1 at this point; this call replaces
        // that with 0x2 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is taken, and any other id returns false with nothing stored. A
        // value that is not a ViewModel fails the cast with a ClassCastException.
        if (29 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The userCenterVM variable (DayQViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
