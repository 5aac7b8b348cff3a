/*
 * Builds the post-call recommendation binding from an inflated tree, with no variable that reaches
 * the views. mapBindings fills a fifteen-slot array, placing the root at slot 0 and each id's view
 * at the index sViewsWithIds gives it. The second constructor then casts slots 1 to 14 into the
 * superclass fields in parameter order. mDirtyFlags, guarded by synchronized(this), is the only
 * state: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class C8n4m2es8vf0fl8e1o7x7DayNightBindingImpl extends C8n4m2es8vf0fl8e1o7x7DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 14 follow the casts below in order; for example, recommend_face at 7
        // becomes leftIcon and recommend_flag at 8 becomes topIcon.
        sViewsWithIds.put(R.id.recommend_outer_frame, 1);
        sViewsWithIds.put(R.id.recommend_lottie, 2);
        sViewsWithIds.put(R.id.recommend_inner_frame, 3);
        sViewsWithIds.put(R.id.recommend_content, 4);
        sViewsWithIds.put(R.id.recommend_next, 5);
        sViewsWithIds.put(R.id.recommend_card, 6);
        sViewsWithIds.put(R.id.recommend_face, 7);
        sViewsWithIds.put(R.id.recommend_flag, 8);
        sViewsWithIds.put(R.id.recommend_name, 9);
        sViewsWithIds.put(R.id.recommend_subtitle, 10);
        sViewsWithIds.put(R.id.recommend_tags, 11);
        sViewsWithIds.put(R.id.recommend_footer, 12);
        sViewsWithIds.put(R.id.recommend_close, 13);
        sViewsWithIds.put(R.id.recommend_close_panel, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public C8n4m2es8vf0fl8e1o7x7DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is slot 0 for the root plus the fourteen ids, one more than the highest
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public C8n4m2es8vf0fl8e1o7x7DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the superclass parameter order. A view whose type in the layout
        // differs from its cast here throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag used by mapBindings for slot 0; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means that a rebind is pending; 0x2 is the only bit this
                // binding uses.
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
        // 26 is the numeric id of this layout's variable. Other ids return false with no effect,
        // and a non-ViewModel value throws on the cast.
        if (26 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The recommendProviderVM variable (DayAViewModel); nothing in the layout reads it.
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this always reports that nothing changed and
        // requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
}
