/*
 * Holds the typed view reference for the request-timeout layout and its static factories. Every
 * inflate overload reaches DataBindingUtil.inflate with R.layout.layout_request_time_out_retry and
 * casts the returned binding. The bind overloads map a view that was inflated earlier. Overloads
 * lacking a component substitute DataBindingUtil.getDefaultComponent(), and the concrete subclass
 * hands the retry button to the protected constructor.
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
 * Base binding for layout_request_time_out_retry: the request-timeout message and its retry button.
 */
public abstract class LayoutRequestTimeOutRetryBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and declared non-null; the host uses this field instead of
     * looking the button up by id.
     */
    @NonNull
    public final Button retryTimeoutButton;

    /**
     * The Impl passes 0 local fields because the panel observes nothing.
     */
    protected LayoutRequestTimeOutRetryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button retryTimeoutButton) {
        // Hands the local field count to the base class, where it sizes the table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryTimeoutButton = retryTimeoutButton;
    }

    @NonNull
    public static LayoutRequestTimeOutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRequestTimeOutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the layout is added under root, but the binding still wraps
        // the layout's own root view.
        return (LayoutRequestTimeOutRetryBinding) DataBindingUtil.inflate(inflater, R.layout.layout_request_time_out_retry, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRequestTimeOutRetryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so this delegates to the parentless overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRequestTimeOutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutRequestTimeOutRetryBinding) DataBindingUtil.inflate(inflater, R.layout.layout_request_time_out_retry, null, false, component);
    }

    public static LayoutRequestTimeOutRetryBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRequestTimeOutRetryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_request_time_out_retry, or the cast
        // fails.
        return (LayoutRequestTimeOutRetryBinding) bind(component, view, R.layout.layout_request_time_out_retry);
    }
}
