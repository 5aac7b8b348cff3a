/*
 * Binds a view tree whose three views carry the ids g4s0_title, g4s0_list and g4s0_empty, casting
 * them to a text view, a list and a text view for the base class. The root LinearLayout is kept
 * here, a pending bind is flagged on construction, and the layout declares no variables.
 */
package com.stream.aplikasi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videochatu.vcs.R;

public class G4s0r6br3vx6zk5x7d1p6DayNightBindingImpl extends G4s0r6br3vx6zk5x7d1p6DayNightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 follow the order in which the base constructor takes its views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g4s0_title, 1);
        sViewsWithIds.put(R.id.g4s0_list, 2);
        sViewsWithIds.put(R.id.g4s0_empty, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public G4s0r6br3vx6zk5x7d1p6DayNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public G4s0r6br3vx6zk5x7d1p6DayNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // The true set above is overwritten, so every id returns false and nothing is stored.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
}
