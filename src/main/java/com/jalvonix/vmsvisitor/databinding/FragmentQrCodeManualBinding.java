/*
 * Base type for the fragment_qr_code_manual binding: it holds the manual QR entry views (an
 * EditText, a submit Button, a ScrollView and a LinearLayout) and the binding of the included
 * state panels. The constructor stores each view and registers the included binding as contained,
 * so the child's rebind requests go through this binding. The overloads without a component pass
 * DataBindingUtil's default component to the full versions, which inflate fragment_qr_code_manual
 * or look up its binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for fragment_qr_code_manual, exposing its views with ids and the included error
 * layout binding.
 */
public abstract class FragmentQrCodeManualBinding extends ViewDataBinding {
    /**
     * Binding of the included state panels; its progress, no-internet, timeout, server-error and
     * thank-you views are reached through it.
     */
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * The field names match the layout ids, so qrEdt is the view with id qr_edt.
     */
    @NonNull
    public final EditText qrEdt;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitBtn;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the manual entry
     * implementation passes 1.
     */
    protected FragmentQrCodeManualBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutErrorLayoutsBinding errorLayouts, LinearLayout mainLayout, EditText qrEdt, ScrollView scrollView, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayouts = errorLayouts;
        // This must follow the assignment because it reads the field; called earlier it would
        // receive null and link nothing.
        setContainedBinding(this.errorLayouts);
        // The remaining views are plain final references and are not observed.
        this.mainLayout = mainLayout;
        this.qrEdt = qrEdt;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static FragmentQrCodeManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrCodeManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is given, its layout params apply to the fragment's root, and attachToRoot
        // true also adds it to root.
        return (FragmentQrCodeManualBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_manual, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQrCodeManualBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrCodeManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (FragmentQrCodeManualBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_manual, null, false, component);
    }

    public static FragmentQrCodeManualBinding bind(@NonNull View view) {
        // The default component is used here as well.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQrCodeManualBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated fragment_qr_code_manual, or the cast fails.
        return (FragmentQrCodeManualBinding) bind(component, view, R.layout.fragment_qr_code_manual);
    }
}
