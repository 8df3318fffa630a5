/*
 * Concrete binding for the verify-OTP activity layout. The constructor runs mapBindings, which
 * fills an 11-slot array with the root RelativeLayout (slot 0), the included error layout's
 * binding (slot 1) and nine views found by id (slots 2 to 10), and then hands these to the parent.
 * The layout declares no variables, so the only state is mDirtyFlags, a bit mask guarded by this
 * object's lock. invalidateAll and changes in the child binding set bits, requestRebind schedules
 * executeBindings, and executeBindings clears the bits and runs the included binding's pending
 * work.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside root slot 0 and puts the layout_error_layouts binding in slot 1;
        // the size 11 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_layouts"},
            new int[] {1},
            new int[] {R.layout.layout_error_layouts});
        // Maps each view id to the array slot mapBindings stores that view in; for example,
        // verify_btn goes to slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.edt_otp_first, 4);
        sViewsWithIds.put(R.id.edt_otp_second, 5);
        sViewsWithIds.put(R.id.edt_otp_third, 6);
        sViewsWithIds.put(R.id.edt_otp_fourth, 7);
        sViewsWithIds.put(R.id.resend_otp_timer, 8);
        sViewsWithIds.put(R.id.resend_otp_text, 9);
        sViewsWithIds.put(R.id.verify_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVerifyOtpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyOtpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is errorLayouts, as
        // onFieldChange assumes. Slots are passed in the parent constructor's parameter order, not
        // in index order, so bindings[7] comes before bindings[5].
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last, because it marks everything dirty and schedules the first bind, which
        // reads the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit 0x2 is left; any pending
                // 0x1 is dropped because the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        errorLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked under the lock first; the included binding is
            // asked only when they are all clear.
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
        // The layout has no variables, so the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change (BR._all) sets bit 0x1; any other property id returns false
        // and leaves the flags alone. If 0x2 is already pending, the flags become 0x3.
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
        // The flags are read and zeroed under the lock, so a change that arrives during this pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass.
        executeBindingsOn(errorLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
