/*
 * Binds a list layout that includes one child binding and keeps the two in step. The constructor
 * builds a six-slot view array, takes the child from slot 4, links it as contained and invalidates
 * both. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through
 * to the child, and a whole-child change marks this binding dirty.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.videochatu.vcs.R;

public class G2h4n5xs1ux8jp4w8w6y3DayNightBindingImpl extends G2h4n5xs1ux8jp4w8w6y3DayNightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 0 and its binding goes to slot 4, which the
        // constructor reads back as includedBinding.
        sIncludes.setIncludes(0
            , new String[] {"v4b9c8ly1zn4sz0o5i3d5_day_night"}
            , new int[] {4}
            , new int[] {R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fans_rlv, 5);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public G2h4n5xs1ux8jp4w8w6y3DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public G2h4n5xs1ux8jp4w8w6y3DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, id 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (bindings[2] != null) {
            B9w3d2cf3vs5xo3t2c2b4DayNightBinding.bind((android.view.View) bindings[2]);
        }
        if (bindings[3] != null) {
            H8z8s3fo9tn8de2l8p5f3DayNightBinding.bind((android.view.View) bindings[3]);
        }
        this.refreshLayout.setTag(null);
        // Links the child to this binding, so the child's rebind requests go through this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces earlier flags; the child is invalidated too, since its pending
                // state is tracked apart.
                mDirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.stream.aplikasi.day_viewmodel.DayXViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.stream.aplikasi.day_viewmodel.DayXViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner down ties the child's observers to the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBinding IncludedBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps bits already set: after invalidateAll, 0x4 becomes 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After its own flags clear, this binding runs the child's pending bindings, so one call
        // here covers both.
        executeBindingsOn(includedBinding);
    }
}
