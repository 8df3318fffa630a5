/*
 * Builds the concrete binding for the Previous/Next bar. The public constructor has mapBindings
 * walk the inflated tree into a three-slot array. The private constructor then hands both buttons
 * to the base class, keeps the root, tags the root with this binding and invalidates to schedule a
 * first pass. Nothing is bound or observed, so the dirty-flag methods only track whether a pass is
 * still pending.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the Previous / Next bar: the root RelativeLayout in slot 0 and the two buttons.
 */
public class LayoutNavigationBindingImpl extends LayoutNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow document order: Previous, then Next.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, which mapBindings places by its layout tag rather than by
        // an id.
        sViewsWithIds.put(R.id.previous_btn, 1);
        sViewsWithIds.put(R.id.next_btn, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (Next) is passed before slot 1 (Previous) because the argument order follows the
        // base constructor, not the slot numbers. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with flag 0 alone; any nonzero value means a
            // pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards.
            // The copied flags drive nothing, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
