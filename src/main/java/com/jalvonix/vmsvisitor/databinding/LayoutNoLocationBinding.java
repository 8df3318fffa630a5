/*
 * Holds the typed view reference for the no-location layout and its static factories. All four
 * inflate overloads reach DataBindingUtil.inflate with R.layout.layout_no_location and cast the
 * result to this type. The bind overloads map an already inflated view. Any overload that takes no
 * component uses DataBindingUtil.getDefaultComponent(), and the subclass supplies the retry
 * button.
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
 * Base binding for layout_no_location: the no-location message and its retry button.
 */
public abstract class LayoutNoLocationBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and declared non-null, so the host can use the retry button
     * directly.
     */
    @NonNull
    public final Button retryLocationButton;

    /**
     * The Impl passes 0 local fields because the panel observes nothing.
     */
    protected LayoutNoLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button retryLocationButton) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryLocationButton = retryLocationButton;
    }

    @NonNull
    public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is true, the layout joins root, yet the binding still wraps the layout's
        // own root view.
        return (LayoutNoLocationBinding) DataBindingUtil.inflate(inflater, R.layout.layout_no_location, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so this delegates to the parentless overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutNoLocationBinding) DataBindingUtil.inflate(inflater, R.layout.layout_no_location, null, false, component);
    }

    public static LayoutNoLocationBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_no_location, or the cast fails.
        return (LayoutNoLocationBinding) bind(component, view, R.layout.layout_no_location);
    }
}
