/*
 * Base type for the layout_navigation binding: it exposes the Next and Previous buttons as final
 * fields and has no variables. The inflate overloads without a component fall back to
 * DataBindingUtil's default component, and the full ones inflate layout_navigation, optionally
 * into a parent. bind returns the binding for a layout_navigation root that is already inflated.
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
 * Base binding for layout_navigation, the Previous / Next bar.
 */
public abstract class LayoutNavigationBinding extends ViewDataBinding {
    /**
     * Both buttons are set once by the constructor and are the only views this binding exposes.
     */
    @NonNull
    public final Button nextBtn;

    @NonNull
    public final Button previousBtn;

    /**
     * Parameters are in alphabetical field order, so Next comes before Previous.
     */
    protected LayoutNavigationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button nextBtn, Button previousBtn) {
        // The count sizes the base's table of observed fields, and with no variables there is
        // nothing to observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a non-null root, the bar takes root's layout params, and attachToRoot true also
        // adds the bar to root.
        return (LayoutNavigationBinding) DataBindingUtil.inflate(inflater, R.layout.layout_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutNavigationBinding) DataBindingUtil.inflate(inflater, R.layout.layout_navigation, null, false, component);
    }

    public static LayoutNavigationBinding bind(@NonNull View view) {
        // The default component is used here as well.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNavigationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_navigation, or the cast fails.
        return (LayoutNavigationBinding) bind(component, view, R.layout.layout_navigation);
    }
}
