/*
 * Binds the manual QR-entry fragment layout. The constructor gathers the root RelativeLayout, the
 * included error-layout binding and four views with ids into a six-slot array, then hands them to
 * the parent binding. The layout declares no variables, so the only binding work is passing
 * invalidation, pending-binding checks, the lifecycle owner and bind passes on to the nested
 * error-layout binding. A two-flag dirty mask, guarded by locking on this object, records pending
 * work and is zeroed at the start of each bind pass.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class FragmentQrCodeManualBindingImpl extends FragmentQrCodeManualBinding {

    /**
     * One include sits inside the root view in slot 0. Its tag is layout_error_layouts, it goes to
     * slot 1 and it is inflated from R.layout.layout_error_layouts. The 6 sizes the tables to the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 to 5. The root (slot 0) and the include (slot 1) are not
     * listed because they are found by other means.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_error_layouts"},
                new int[]{1},
                new int[]{R.layout.layout_error_layouts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.qr_edt, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills the array by slot number before the private
     * constructor casts each entry.
     */
    public FragmentQrCodeManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must equal the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count of 1 gives the included error binding local id 0, which onFieldChange
     * switches on. Each cast must match the view type in that slot. For example, R.id.qr_edt was
     * put in slot 4, so bindings[4] is cast to EditText, and a different view type there fails
     * with ClassCastException.
     */
    private FragmentQrCodeManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LayoutErrorLayoutsBinding) bindings[1]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (ScrollView) bindings[2]
                , (Button) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root so it can be looked up again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Brings the mask to the whole-layout flag so the first pass runs.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing, because a full pass also covers the 0x1 flag. It then
     * invalidates the nested binding and schedules a pass with requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        errorLayouts.invalidateAll();
        requestRebind();
    }

    /**
     * True if this mask is nonzero or the nested binding has pending work. The lock is released
     * before the nested binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives the nested error binding the same owner, so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the included error binding; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayouts((LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all sets flag 0x1 and returns true to ask for a rebind. A change to one named field
     * returns false and leaves the mask alone.
     */
    private boolean onChangeErrorLayouts(LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so flags set afterwards wait for the next pass.
     * It then runs the nested binding's pending bindings, since this layout has no expressions of
     * its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
