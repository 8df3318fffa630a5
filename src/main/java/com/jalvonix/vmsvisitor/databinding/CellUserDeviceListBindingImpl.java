package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;

/**
 * Binds DeviceDetail to the name and quantity views of one device card.
 */
public class CellUserDeviceListBindingImpl extends CellUserDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means deviceDetail changed and bit 2 means a full rebind. -1 stays until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;


    static {
        // Slots 0 to 2 are tagged views: the root, the name and the quantity. The picture area,
        // the picture and the delete button are found by id in slots 3 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_pic_layout, 3);
        sViewsWithIds.put(R.id.device_pic_img, 4);
        sViewsWithIds.put(R.id.delete_device, 5);
    }

    public CellUserDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 must equal the highest slot, 5, plus one, or the id views cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CellUserDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the base constructor, so the delete button (slot 5)
        // comes first.
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (TextView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[0]);
        // Only the tagged views carry a binding tag. The three views found by id have none to
        // clear.
        this.deviceNameTxt.setTag(null);
        this.deviceQuantityTxt.setTag(null);
        this.mainCellLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills the texts even if no device is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending deviceDetail bit with the full-rebind bit. Nothing is lost,
            // since both trigger the same update.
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
        // Id 3 (BR.deviceDetail) is the one setDeviceDetail notifies. Any other id is reported as
        // unhandled.
        if (BR.deviceDetail == variableId) {
            // null passes the cast. Any other type throws ClassCastException.
            setDeviceDetail((DeviceDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceDetail(@Nullable DeviceDetail DeviceDetail) {
        // The field is stored before the bit is set, so a rebind that sees the bit reads the new
        // device.
        this.mDeviceDetail = DeviceDetail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Lets observers of this binding react to the new device. The rebind itself only runs
        // later, not inline.
        notifyPropertyChanged(BR.deviceDetail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the name and quantity come from the same object even if the
        // field changes during the pass.
        DeviceDetail deviceDetail = mDeviceDetail;
        java.lang.String deviceDetailDeviceName = null;
        java.lang.String deviceDetailQuantity = null;

        // 0x3 covers both a deviceDetail change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null device, both views get null.
            if (deviceDetail != null) {
                // read deviceDetail.deviceName
                deviceDetailDeviceName = deviceDetail.getDeviceName();
                // read deviceDetail.quantity
                deviceDetailQuantity = deviceDetail.getQuantity();
            }
        }

        // When no bit is set, both views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.deviceNameTxt, deviceDetailDeviceName);
            TextViewBindingAdapter.setText(this.deviceQuantityTxt, deviceDetailQuantity);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
