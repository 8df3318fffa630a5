/*
 * Base type for the declared-device card binding: it holds the six views of cell_user_device_list
 * and the deviceDetail variable, and offers inflate and bind factories. The four-argument inflate
 * and the two-argument bind do the work, while the shorter overloads pass DataBindingUtil's
 * default component to them. The Impl's setDeviceDetail stores the device in mDeviceDetail and
 * requests a rebind that writes its name and quantity into deviceNameTxt and deviceQuantityTxt,
 * and getDeviceDetail returns that same field.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;

/**
 * Binding base for a declared device card. Its deviceDetail variable holds the device shown in the
 * row.
 */
public abstract class CellUserDeviceListBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor; the Impl fills them from mapped slots, for
     * example deleteDevice from slot 5 and mainCellLayout, the root, from slot 0.
     */
    @NonNull
    public final ImageButton deleteDevice;
    @NonNull
    public final TextView deviceNameTxt;
    @NonNull
    public final ImageView devicePicImg;
    @NonNull
    public final LinearLayout devicePicLayout;
    @NonNull
    public final TextView deviceQuantityTxt;
    @NonNull
    public final RelativeLayout mainCellLayout;
    @Bindable
    protected DeviceDetail mDeviceDetail;

    /**
     * The subclass passes 0 because the binding observes no fields. Changes arrive only through
     * setDeviceDetail.
     */
    protected CellUserDeviceListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton deleteDevice, TextView deviceNameTxt, ImageView devicePicImg, LinearLayout devicePicLayout, TextView deviceQuantityTxt, RelativeLayout mainCellLayout) {
        // The count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteDevice = deleteDevice;
        this.deviceNameTxt = deviceNameTxt;
        this.devicePicImg = devicePicImg;
        this.devicePicLayout = devicePicLayout;
        this.deviceQuantityTxt = deviceQuantityTxt;
        this.mainCellLayout = mainCellLayout;
    }

    @NonNull
    public static CellUserDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellUserDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, its layout params apply to the inflated card, and attachToRoot
        // true also adds the card to it.
        return DataBindingUtil.<CellUserDeviceListBinding>inflate(inflater, R.layout.cell_user_device_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellUserDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellUserDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the root's layout params are dropped.
        return DataBindingUtil.<CellUserDeviceListBinding>inflate(inflater, R.layout.cell_user_device_list, null, false, bindingComponent);
    }

    public static CellUserDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellUserDeviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated cell_user_device_list.
        return (CellUserDeviceListBinding) bind(bindingComponent, view, R.layout.cell_user_device_list);
    }

    @Nullable
    public DeviceDetail getDeviceDetail() {
        // Returns the last value given to setDeviceDetail, which is null before the first call.
        return mDeviceDetail;
    }

    /**
     * The Impl stores the value, sets dirty bit 1, notifies BR.deviceDetail and requests a rebind,
     * so the name and quantity text update on the next binding pass; null clears both texts.
     */
    public abstract void setDeviceDetail(@Nullable DeviceDetail DeviceDetail);
}
