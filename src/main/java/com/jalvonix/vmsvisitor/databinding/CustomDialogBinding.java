/*
 * Base type for the custom_dialog binding: it holds the message TextView and the No and Yes
 * buttons, and offers inflate and bind factories. The overloads that take no component pass
 * DataBindingUtil's default component to the full versions. The binding has no variables, so any
 * text or listeners on these views are set from outside the binding.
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
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for custom_dialog, the yes/no dialog body. Callers read the same views with
 * findViewById.
 */
public abstract class CustomDialogBinding extends ViewDataBinding {
    /**
     * The Impl fills this from slot 1, found by the dialog_message id.
     */
    @NonNull
    public final TextView dialogMessage;

    /**
     * Taken from slot 2, found by the no_button id.
     */
    @NonNull
    public final Button noButton;

    /**
     * Taken from slot 3, found by the yes_button id.
     */
    @NonNull
    public final Button yesButton;

    /**
     * Parameters are in alphabetical field order, not slot order.
     */
    protected CustomDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView dialogMessage, Button noButton, Button yesButton) {
        // The Impl passes 0 because no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMessage = dialogMessage;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is given, its layout params apply to the dialog body, and attachToRoot true
        // also adds the body to it.
        return (CustomDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (CustomDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_dialog, null, false, component);
    }

    public static CustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated custom_dialog, or the cast fails.
        return (CustomDialogBinding) bind(component, view, R.layout.custom_dialog);
    }
}
