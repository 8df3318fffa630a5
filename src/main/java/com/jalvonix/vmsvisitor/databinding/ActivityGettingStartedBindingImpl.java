/*
 * Maps the getting started layout's views into binding fields once, at construction, and passes
 * change tracking on to the included error layouts binding. Two dirty bits record what needs
 * rebinding: 0x1 is set when the include reports a whole change, and 0x2 is set by invalidateAll.
 * executeBindings clears both bits and rebinds only the include, because this layout has no
 * binding expressions of its own.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

/**
 * Binds the getting started screen. It has no variables, and its only observed field is the error
 * include.
 */
public class ActivityGettingStartedBindingImpl extends ActivityGettingStartedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the error include, and 2 to 4 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Registers the include as a child of the view in slot 0 and puts its binding into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_error_layouts"},
                new int[]{1}, new int[]{R.layout.layout_error_layouts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.get_started_btn, 3);
        sViewsWithIds.put(R.id.version_txt, 4);
    }

    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGettingStartedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityGettingStartedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields, matching the single case 0 in
        // onFieldChange; bindings[2] to [4] follow the slots mapped in the static block.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own pending state is rebuilt along with this
        // one's.
        errorLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // Only a whole-binding change, BR._all, sets bit 0x1; any other field id is ignored and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change that arrives during binding
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This rebinds only the include, which runs its own pending bindings.
        executeBindingsOn(errorLayouts);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
