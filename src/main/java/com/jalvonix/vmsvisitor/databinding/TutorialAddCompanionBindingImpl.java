/*
 * Builds the add-companion tutorial binding from four slots: the root RelativeLayout and the
 * button, arrow and hint. The private constructor casts them into the base fields in alphabetical
 * order. Nothing is observed, so the dirty state is one bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the add-companion tutorial: the root RelativeLayout in slot 0 and three views with
 * ids.
 */
public class TutorialAddCompanionBindingImpl extends TutorialAddCompanionBinding {

    /**
     * Stays null because nothing is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow document order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_companion_button, 1);
        sViewsWithIds.put(R.id.add_companion_arrow, 2);
        sViewsWithIds.put(R.id.tutorial_text_add_companion, 3);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TutorialAddCompanionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the button, the arrow and the hint text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TutorialAddCompanionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Alphabetical order puts the arrow in slot 2
        // first and the button in slot 1 second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageButton) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning also narrows the all-ones starting value to bit 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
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
        // Takes and zeroes the flags in one locked step; hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
