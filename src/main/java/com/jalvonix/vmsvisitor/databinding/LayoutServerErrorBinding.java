/*
 * Holds the typed view reference for the server-error layout and its static factories. All inflate
 * overloads end at DataBindingUtil.inflate with R.layout.layout_server_error and cast the result.
 * The bind overloads map a view that is already inflated. Omitted components become
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass passes the retry button to the
 * protected constructor.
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

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for layout_server_error: the server-error message and its retry button.
 */
public abstract class LayoutServerErrorBinding extends ViewDataBinding {
    /**
     * Declared non-null and set once in the constructor, so the host reaches the retry button
     * through this field.
     */
    @NonNull
    public final Button retryServerErrorButton;

    /**
     * The Impl passes 0 local fields because the panel observes nothing.
     */
    protected LayoutServerErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button retryServerErrorButton) {
        // The local field count goes to the base class, which sizes its observed-field table from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryServerErrorButton = retryServerErrorButton;
    }

    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the views go under root; the binding still wraps the layout's own
        // root view.
        return (LayoutServerErrorBinding) DataBindingUtil.inflate(inflater, R.layout.layout_server_error, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutServerErrorBinding) DataBindingUtil.inflate(inflater, R.layout.layout_server_error, null, false, component);
    }

    public static LayoutServerErrorBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutServerErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_server_error, or the cast fails.
        return (LayoutServerErrorBinding) bind(component, view, R.layout.layout_server_error);
    }
}
