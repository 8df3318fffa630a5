/*
 * Declares the typed view fields of the QR scanner fragment layout and the static ways to get a
 * binding for it. The inflate overloads fill in the default DataBindingComponent when none is
 * given and call DataBindingUtil.inflate with R.layout.fragment_qr_code_scanner. The bind
 * overloads attach to a view that is already inflated. A subclass fills every field once through
 * the protected constructor.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalvonix.vmsvisitor.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class FragmentQrCodeScannerBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView dataLayout;

    /**
     * Binding of the included error layout. It is registered as contained, so its rebind requests
     * are routed to this binding.
     */
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final Button manuallyAddButton;

    /**
     * Camera barcode view from the com.journeyapps.barcodescanner package.
     */
    @NonNull
    public final CompoundBarcodeView zxingBarcodeScanner;

    /**
     * _localFieldCount is how many observed fields the subclass tracks; the scanner Impl passes 1,
     * for errorLayouts. The nested binding is linked by setContainedBinding right after it is
     * stored, before the remaining views.
     */
    protected FragmentQrCodeScannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           ScrollView dataLayout, LayoutErrorLayoutsBinding errorLayouts, LinearLayout layoutMain,
                                           Button manuallyAddButton, CompoundBarcodeView zxingBarcodeScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.errorLayouts = errorLayouts;
        setContainedBinding(this.errorLayouts);
        this.layoutMain = layoutMain;
        this.manuallyAddButton = manuallyAddButton;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    /**
     * When attachToRoot is false, root is used only for the layout parameters of the inflated
     * view.
     */
    @NonNull
    public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable DataBindingComponent component) {
        return (FragmentQrCodeScannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_scanner, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        return (FragmentQrCodeScannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_scanner, null, false, component);
    }

    /**
     * Wraps an existing view, which must be the root of a fragment_qr_code_scanner inflation for
     * the cast to succeed.
     */
    public static FragmentQrCodeScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed so the view is bound as this layout.
     */
    public static FragmentQrCodeScannerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentQrCodeScannerBinding)bind(component, view, R.layout.fragment_qr_code_scanner);
    }
}
