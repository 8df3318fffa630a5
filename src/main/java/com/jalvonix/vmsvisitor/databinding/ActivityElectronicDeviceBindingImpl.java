/*
 * Fills ActivityElectronicDeviceBinding from a mapped view tree and keeps its single include, the
 * error-layout binding, in step. mapBindings walks the root using the include and id tables below
 * and returns 19 slots. The private constructor casts these slots into the base class fields in
 * parameter order. One dirty-flag word, guarded by this object's lock, is set by invalidateAll and
 * by the include's change callback, and executeBindings clears it before rebinding the include.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class ActivityElectronicDeviceBindingImpl extends ActivityElectronicDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots: slot 0 is the root (passed as mainLayout), slot 1 the error-layout include,
        // and slots 2 to 18 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside slot 0 and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_error_layouts"},
                new int[]{1}, new int[]{R.layout.layout_error_layouts});
        // Slot numbers must match the casts in the private constructor; for example,
        // device_pic_camera is slot 13 and is passed fourth, as an ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.device_spinner, 4);
        sViewsWithIds.put(R.id.device_name_layout, 5);
        sViewsWithIds.put(R.id.device_name_edt, 6);
        sViewsWithIds.put(R.id.quantityNumberPicker, 7);
        sViewsWithIds.put(R.id.device_pic_layout, 8);
        sViewsWithIds.put(R.id.device_pic_txt_layout, 9);
        sViewsWithIds.put(R.id.device_pic_img_layout, 10);
        sViewsWithIds.put(R.id.device_pic_img, 11);
        sViewsWithIds.put(R.id.device_pic_progress, 12);
        sViewsWithIds.put(R.id.device_pic_camera, 13);
        sViewsWithIds.put(R.id.submit_btn, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.navigation_layout, 16);
        sViewsWithIds.put(R.id.previous_btn, 17);
        sViewsWithIds.put(R.id.next_btn, 18);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityElectronicDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityElectronicDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the error-layout include, which is field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.Spinner) bindings[4]
                , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[17]
                , (com.jalvonix.vmsvisitor.numberPicker.HorizontalNumberPicker) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[15]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.Button) bindings[14]
                );
        // mainLayout is the root here, so this clears the tag that mapBindings relied on;
        // setRootTag then ties this binding to the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation, and 0x1 is kept for changes reported by the
                // include.
                mDirtyFlags = 0x2L;
        }
        errorLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the include still has work to do.
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner.
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is tracked; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; finer field ids mark nothing.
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
        // Swapping the flags out under the lock lets changes made during the rebind be caught by
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayouts);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
