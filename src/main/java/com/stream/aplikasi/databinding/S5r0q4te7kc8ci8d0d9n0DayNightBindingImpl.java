/*
 * Concrete binding for a layout with a root LinearLayout, a FrameLayout holding the included
 * header, a Banner and a RecyclerView. Static tables tell mapBindings the slot of each view. The
 * constructor hands those slots to the parent's fields and tracks the header as a contained
 * binding at local field 0. setVariable routes three variable ids to their setters. Invalidation,
 * pending checks, the lifecycle owner and execution all forward to the header, and mDirtyFlags is
 * read and written under the instance lock.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class S5r0q4te7kc8ci8d0d9n0DayNightBindingImpl extends S5r0q4te7kc8ci8d0d9n0DayNightBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the FrameLayout that owns the include, 2 the header binding, 3
        // the banner and 4 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 1 rather than the root, so the key passed here is 1 and the
        // header lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"l6x7s6tn1bv4qi4r6n3p6_day_night"},
            new int[] {2},
            new int[] {R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views known only by id come after the include: the banner at 3 and the list at 4,
        // matching the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.message_banner, 3);
        sViewsWithIds.put(R.id.message_rlv, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public S5r0q4te7kc8ci8d0d9n0DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public S5r0q4te7kc8ci8d0d9n0DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes header, banner, list in that order, which differs from slot order, so
        // each cast reads its own index.
        super(bindingComponent, root, 1
            , (com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.messageHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only flag 4 (0x10); flag 0 is kept for header changes, and bits 1 to 3
                // are not touched anywhere in this class.
                mDirtyFlags = 0x10L;
        }
        messageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 13 and 14 go to the view model, click adapter and scroll adapter setters. Any
        // other id returns false so the caller knows it was not accepted. A value of the wrong
        // type for a matched id throws ClassCastException at the cast.
        if (21 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayDViewModel) variable);
        }
        else if (13 == variableId) {
            setClickAdapter((com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayClickAdapter) variable);
        }
        else if (14 == variableId) {
            setScrollAdapter((com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayScrollAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayDViewModel ViewModel) {
    }
    public void setClickAdapter(@Nullable com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayClickAdapter ClickAdapter) {
    }
    public void setScrollAdapter(@Nullable com.dallario.streamap.day_binding.day_viewadapter.day_recyclerview.DayScrollAdapter ScrollAdapter) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header binding.
                return onChangeMessageHeader((com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageHeader(com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding MessageHeader, int fieldId) {
        // Only field id 0 sets flag 0 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the only work is running the header's own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(messageHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageHeader
        flag 4 (0x10L): null
    flag mapping end*/
}
