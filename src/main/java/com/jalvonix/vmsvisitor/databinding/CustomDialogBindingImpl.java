/*
 * Binds custom_dialog, a LinearLayout that holds a message and two buttons, with no variables or
 * observed fields. The constructor maps four slots, hands slots 1 to 3 to the base view fields,
 * keeps the root from slot 0 and marks itself dirty. Because nothing is bound, executeBindings
 * only resets the dirty flags, and setVariable accepts any id without storing it.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the yes/no dialog body: the root LinearLayout in slot 0 and three views with ids.
 */
public class CustomDialogBindingImpl extends CustomDialogBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow document order: message, No, Yes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_message, 1);
        sViewsWithIds.put(R.id.no_button, 2);
        sViewsWithIds.put(R.id.yes_button, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the message and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The base takes the views in its field order (message, No, Yes), which here matches slots 1,
     * 2 and 3.
     */
    private CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only rebind flag; there is no variable bit.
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
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all a rebind does here.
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
