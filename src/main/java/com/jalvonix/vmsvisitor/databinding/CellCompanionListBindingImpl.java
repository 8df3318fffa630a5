/*
 * Fills a companion list cell from a CompanionData. setData stores the object, sets dirty bit 1
 * and requests a rebind; executeBindings then writes the companion name and the trimmed mobile
 * number into their text views. Bit 2 is full invalidation, set through invalidateAll from the
 * constructor, and the 0x3 mask in executeBindings covers both bits.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.adapters.DataBindingAdapter;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;

public class CellCompanionListBindingImpl extends CellCompanionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        // The two buttons have no expressions and are found by id at slots 3 and 4; slots 0 to 2
        // come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_btn, 3);
        sViewsWithIds.put(R.id.delete_btn, 4);
    }

    public CellCompanionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CellCompanionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as deleteBtn and slot 3 as editBtn, matching the ids registered above;
        // mainCellLayout is the root at slot 0.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[4], (ImageButton) bindings[3], (RelativeLayout) bindings[0]);
        this.companionName.setTag(null);
        this.companionNumber.setTag(null);
        this.mainCellLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because the 0x3 mask in executeBindings also covers it.
            mDirtyFlags = 2L;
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
        // Id 2 (BR.data) is the one setData notifies. Any other id is reported as unhandled.
        if (BR.data == variableId) {
            setData((CompanionData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is accepted; the next pass then hands null to both views.
     */
    public void setData(@Nullable CompanionData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setData call during the update is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanionData data = mData;
        java.lang.String dataCompanionNameToString = null;
        java.lang.String dataCompMobileNumberToStringTrim = null;
        java.lang.String dataCompMobileNumberToString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With data null, both strings stay null.
            if (data != null) {
                // read data.companionName
                dataCompanionNameToString = data.getCompanionName();
                // read data.compMobileNumber
                dataCompMobileNumberToString = data.getCompMobileNumber();
            }


            // Only the number is trimmed: for " 123 " the number view gets "123", while the name
            // is passed on exactly as returned.
            if (dataCompMobileNumberToString != null) {
                // read data.compMobileNumber.trim()
                dataCompMobileNumberToStringTrim = dataCompMobileNumberToString.trim();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes through the standard text adapter and the number through the
            // setCompanionNumber adapter of DataBindingAdapter.
            TextViewBindingAdapter.setText(this.companionName, dataCompanionNameToString);
            DataBindingAdapter.setCompanionNumber(this.companionNumber, dataCompMobileNumberToStringTrim);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
