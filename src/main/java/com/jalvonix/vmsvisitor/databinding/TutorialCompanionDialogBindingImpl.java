/*
 * Builds the companion-question tutorial binding from three slots: the root LinearLayout, the Yes
 * hint and the No hint. The private constructor swaps them into the base's alphabetical order.
 * Nothing is observed, so the dirty state is one bit, set by invalidateAll and cleared by
 * executeBindings.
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
 * Binding for the companion-question tutorial: the root LinearLayout in slot 0 and the two hint
 * texts.
 */
public class TutorialCompanionDialogBindingImpl extends TutorialCompanionDialogBinding {

    /**
     * Stays null because nothing is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow document order: the Yes hint, then the No hint.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_text_yes, 1);
        sViewsWithIds.put(R.id.tutorial_text_no, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TutorialCompanionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two hint texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TutorialCompanionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Slot 2, the No hint, goes first and slot 1,
        // the Yes hint, second; swapping them would show each hint under the other's field.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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
