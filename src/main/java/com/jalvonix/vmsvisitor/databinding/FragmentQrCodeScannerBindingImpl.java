/*
 * Concrete binding for the QR scanner fragment. It maps the root RelativeLayout, the included
 * error binding and four views with ids into six slots, then passes them to the parent in the
 * parent's field order. With no layout variables, its work is keeping a two-flag dirty mask under
 * a lock on this object. It also forwards invalidation, the lifecycle owner and bind passes to the
 * nested error binding.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class FragmentQrCodeScannerBindingImpl extends FragmentQrCodeScannerBinding {

    /**
     * Slot 1 holds the include tagged layout_error_layouts, nested in the root at slot 0. The 6 is
     * the bindings array size.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.zxing_barcode_scanner goes to slot 4 and R.id.manually_add_button to slot 5. A view id
     * not listed gets no slot.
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
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 4);
        sViewsWithIds.put(R.id.manually_add_button, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings fills an array of 6 entries, with the root view in slot 0.
     */
    public FragmentQrCodeScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the parent constructor's order, not slot order: bindings[2] comes first as
     * dataLayout and bindings[1] second as errorLayouts. Moving a view to another slot means
     * editing its cast here as well as its put above.
     */
    private FragmentQrCodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ScrollView) bindings[2]
                , (LayoutErrorLayoutsBinding) bindings[1]
                , (LinearLayout) bindings[3]
                , (Button) bindings[5]
                , (CompoundBarcodeView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's mapping tag, then setRootTag stores this binding on the root for later
        // bind() lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is flag 1, the whole-layout flag. Assigning it drops a pending 0x1, since a full pass
     * covers the error binding anyway.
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
     * The nested error binding is checked outside the lock, after this binding's own mask.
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
     * The nested binding gets the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the error binding, can report a change.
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
     * Only a whole-object change (BR._all) marks flag 0x1. Other field ids return false, so no
     * rebind is requested for them.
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
     * The mask is taken and cleared in one locked step, so a flag raised during the pass stays set
     * for the next one. The pass itself only runs the nested binding.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayouts
        flag 1 (0x2L): null
        flag mapping end*/
}
