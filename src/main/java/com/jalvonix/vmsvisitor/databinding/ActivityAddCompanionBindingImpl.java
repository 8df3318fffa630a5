/*
 * Concrete binding for the add-companion form: it maps the inflated tree into slots, casts them
 * into the base-class fields and keeps a bit mask of pending work. Any of these sets a bit:
 * setting mobileNumberCC, calling invalidateAll, or a whole-binding change in either nested
 * binding. executeBindings snapshots and clears the mask. When the relevant bits are set, it
 * passes mobileNumberCC to two DataBindingAdapter calls, one for the prefix label and one for the
 * number input. It then runs both nested bindings.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class ActivityAddCompanionBindingImpl extends ActivityAddCompanionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the prefix label, 2 the number input, 3 an inner
        // LinearLayout, 4 and 5 the included bindings, and 6 to 10 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_layouts"},
            new int[] {5},
            new int[] {R.layout.layout_error_layouts});
        // The attachment include sits inside the LinearLayout in slot 3 and is stored in slot 4.
        // The error include sits directly under the root and goes to slot 5.
        sIncludes.setIncludes(3, 
            new String[] {"layout_companion_attachment"},
            new int[] {4},
            new int[] {R.layout.layout_companion_attachment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.main_layout, 7);
        sViewsWithIds.put(R.id.full_name_edt, 8);
        sViewsWithIds.put(R.id.ccp, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Bits: 0x1 means attachmentLayout changed, 0x2 errorLayouts changed, 0x4 mobileNumberCC was
     * set, and 0x8 a full invalidation. Starting at -1 sets all of them, so the first pass binds
     * everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCompanionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddCompanionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jalvonix.vmsvisitor.databinding.LayoutCompanionAttachmentBinding) bindings[4]
            , (com.jalvonix.vmsvisitor.ccp.CountryCodePicker) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.Button) bindings[10]
            );
        // Clears the tags mapBindings used on the views it located by tag. Then it marks the root
        // with this binding for later bind lookups.
        this.countryPrefix.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mobileNumEdt.setTag(null);
        setRootTag(root);
        // Ends construction by requesting a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8 alone. Because 0x8 falls inside the 0xc mask
                // tested in executeBindings, the adapters still run on the next pass.
                mDirtyFlags = 0x8L;
        }
        attachmentLayout.invalidateAll();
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
        if (attachmentLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that the variable is not handled by this
        // binding.
        boolean variableSet = true;
        switch (variableId) {
            // 5 is the id of the MobileNumberCC variable
            case BR.mobileNumberCC :
                setMobileNumberCC((String) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setMobileNumberCC(@Nullable String MobileNumberCC) {
        this.mMobileNumberCC = MobileNumberCC;
        // Example: after this call the mask holds at least 0x4, so 0x4 & 0xc is non-zero and both
        // adapters rerun with the new string. notifyPropertyChanged informs observers of this
        // binding, and requestRebind schedules the pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mobileNumberCC);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both nested bindings, so their lifecycle-aware observers share this owner.
        super.setLifecycleOwner(lifecycleOwner);
        attachmentLayout.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is attachmentLayout and 1 is errorLayouts; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentLayout((com.jalvonix.vmsvisitor.databinding.LayoutCompanionAttachmentBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentLayout(com.jalvonix.vmsvisitor.databinding.LayoutCompanionAttachmentBinding AttachmentLayout, int fieldId) {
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
        // Only a whole-binding change marks errorLayouts dirty with 0x2; a single-property change
        // returns false.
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
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter call during the pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both adapters receive the same value.
        java.lang.String mobileNumberCC = mMobileNumberCC;
        // 0xc covers 0x4 (variable set) and 0x8 (full invalidation). Example: a mask of 0x2 from
        // an error-layout change gives 0x2 & 0xc = 0, so the adapters are skipped while the nested
        // bindings below still run.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    com.jalvonix.vmsvisitor.adapters.DataBindingAdapter.setCountryCode(this.countryPrefix, mobileNumberCC);
                    com.jalvonix.vmsvisitor.adapters.DataBindingAdapter.setMobileNumber(this.mobileNumEdt, mobileNumberCC);
            }
        }
        // The nested bindings run after this binding's own views, attachments first.
        executeBindingsOn(attachmentLayout);
        executeBindingsOn(errorLayouts);
    }
}
