/*
 * Builds the meeting OTP panel's binding, whose root includes the navigation bar as a nested
 * binding. The public constructor maps eleven slots with the include recorded in sIncludes, and
 * the private constructor casts them into the base fields. It observes one local field, the
 * navigation binding, and keeps two dirty bits: bit 0 for a whole change to the navigation binding
 * and bit 1 for invalidate-all. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the nested binding, and executeBindings clears this binding's flags before running
 * the nested binding's pending work.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the meeting OTP panel, whose root LinearLayout includes layout_navigation as a nested
 * binding.
 */
public class MeetingOtpBindingImpl extends MeetingOtpBinding {

    /**
     * Sized to eleven slots, the same count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The navigation bar is included under the root (index 0) and lands in slot 1; views with
        // ids take 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays line up per include. The root at index 0 holds one include, tagged
        // layout_navigation, which goes in slot 1 and is inflated from R.layout.layout_navigation.
        sIncludes.setIncludes(0,
                new String[]{"layout_navigation"},
                new int[]{1},
                new int[]{R.layout.layout_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.add_more_otp_txt, 3);
        sViewsWithIds.put(R.id.edt_otp_first, 4);
        sViewsWithIds.put(R.id.edt_otp_second, 5);
        sViewsWithIds.put(R.id.edt_otp_third, 6);
        sViewsWithIds.put(R.id.edt_otp_fourth, 7);
        sViewsWithIds.put(R.id.edt_otp_fifth, 8);
        sViewsWithIds.put(R.id.edt_otp_sixth, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MeetingOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the navigation include and nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MeetingOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the navigation binding, watched as local
        // field 0. The casts follow the base's alphabetical parameter order, so slot 3, the
        // add-more text, comes first and slot 1 sits eighth.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (EditText) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (EditText) bindings[6]
                , (LayoutNavigationBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (Button) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) is the invalidate-all flag; bit 0 stays free for navigation changes.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so the navigation bar rebinds together with the
        // panel.
        layoutNavigationMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel counts as pending while the navigation bar still has work, even when this
        // binding's own flags are zero.
        if (layoutNavigationMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the navigation binding so both observe one lifecycle.
        layoutNavigationMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the navigation binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutNavigationMain((LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutNavigationMain(LayoutNavigationBinding LayoutNavigationMain, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            // Only a whole-object change sets bit 0 and returns true; a change to any single field
            // returns false and marks nothing.
            synchronized (this) {
                // ORs so that a pending invalidate-all bit 1 is kept.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the navigation bar is bound in the same
        // pass.
        executeBindingsOn(layoutNavigationMain);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNavigationMain
        flag 1 (0x2L): null
        flag mapping end*/
}
