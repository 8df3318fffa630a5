/*
 * Concrete binding for the access-card layout: it locates every view in one pass over the inflated
 * tree and tracks pending work with a bit mask. The static tables tell mapBindings which slots
 * hold the two included layouts and which hold views found by id. The constructor casts those
 * slots into the base-class fields. A whole-binding change in either nested binding, or a call to
 * invalidateAll, sets bits in mDirtyFlags. A scheduled executeBindings then clears the mask and
 * runs the nested bindings.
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

public class ActivityAccessCardBindingImpl extends ActivityAccessCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root RelativeLayout, 1 the location container, 2 and 3 the
        // included bindings, and 4 to 7 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The error include sits directly under the root (slot 0) and is stored in slot 2. The
        // location include sits inside locationLayout (slot 1) and is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_layouts"},
            new int[] {2},
            new int[] {R.layout.layout_error_layouts});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_location"},
            new int[] {3},
            new int[] {R.layout.layout_no_location});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.access_card_edt, 6);
        sViewsWithIds.put(R.id.submit_btn, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a change in layoutLocation, 0x2 a change in errorLayouts and 0x4 a full
     * invalidation. Starting at -1 sets every bit, so the first pass treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccessCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccessCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per nested binding; onFieldChange
        // receives them as local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[2]
            , (com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views. Then it tags the root with
        // this binding so that bind on that root can find it again.
        this.locationLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the
                // full-invalidation bit. The nested bindings are invalidated separately, and
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        errorLayouts.invalidateAll();
        layoutLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending. Otherwise the answer comes
            // from the nested bindings, checked in order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        if (layoutLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both nested bindings, so their lifecycle-aware observers follow the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
        layoutLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is layoutLocation and 1 is errorLayouts; any other id is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLocation((com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLocation(com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding LayoutLocation, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // Only a whole-binding change marks the error layout dirty with 0x2. A change to one named
        // property returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a change arriving while bindings run sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending work of the nested bindings in the same pass, the error layout first.
        executeBindingsOn(errorLayouts);
        executeBindingsOn(layoutLocation);
    }
}
