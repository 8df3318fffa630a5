/*
 * Builds the concrete binding for the thank-you panel. The public constructor has mapBindings fill
 * a two-slot array, the root by its layout tag and the message TextView by id. The private
 * constructor gives the TextView to the base class, keeps the root, records this binding on the
 * root and invalidates to queue a first pass. No variables or observables exist, so the dirty
 * flags only say whether that pass is still pending.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the thank-you panel: the root LinearLayout in slot 0 and the message in slot 1.
 */
public class LayoutThankYouBindingImpl extends LayoutThankYouBinding {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers for mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The message text is found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.thank_you_text, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The array length must cover the highest slot used, 1, plus the root.
     */
    public LayoutThankYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutThankYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no local fields to observe.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Called last so the first pass is queued only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting all-ones value with flag 0 alone; any nonzero value counts as
            // pending.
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
        // Returns true for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so hasPendingBindings returns false after the pass. The copied
            // value drives no view updates, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
