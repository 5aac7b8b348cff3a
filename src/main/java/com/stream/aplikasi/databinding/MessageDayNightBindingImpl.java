/*
 * Binds the messages layout and its one included header. mapBindings fills four slots: the
 * LinearLayout root, message_banner, message_rlv, and in slot 3 the binding of the included
 * l6x7s6tn1bv4qi4r6n3p6 layout. Lifecycle owner, invalidation, pending checks and execution are
 * each passed on to that header binding, so both stay in step. Variable id 21 is the only one
 * accepted and goes to setViewModel.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class MessageDayNightBindingImpl extends MessageDayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sViewsWithIds = new android.util.SparseIntArray();
        // The include is attached under the root, slot 0, and its binding is placed in slot 3.
        // With two ids and the root, that makes the four slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"l6x7s6tn1bv4qi4r6n3p6_day_night"}, new int[] {3}, new int[] {R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night});
        sViewsWithIds.put(R.id.message_banner, 1);
        sViewsWithIds.put(R.id.message_rlv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public MessageDayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MessageDayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBinding) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.messageHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as the page, keeping both tied to one
        // lifecycle.
        messageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the page marks the header's flags as well.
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
        // The page still reports pending work when only the header has it.
        if (messageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 21 leave nothing set and return false.
        if (21 == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The messageVM variable (DayDViewModel); nothing in the layout reads it.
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
        // The header's bindings run inside this pass, after the page's own flags are cleared.
        executeBindingsOn(messageHeader);
    }
}
