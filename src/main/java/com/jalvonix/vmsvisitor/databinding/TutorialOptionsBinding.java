package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for tutorial_options, the overlay that explains the three options.
 */
public abstract class TutorialOptionsBinding extends ViewDataBinding {
    /**
     * The Impl passes 0 local fields; the overlay has only plain labels.
     */
    protected TutorialOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // With no fields to assign, this only forwards to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TutorialOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (TutorialOptionsBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_options, root, attachToRoot, component);
    }

    @NonNull
    public static TutorialOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the overload below, passing the global default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (TutorialOptionsBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_options, null, false, component);
    }

    /**
     * Uses the global default component, as inflate does.
     */
    public static TutorialOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated tutorial_options, or the cast fails.
        return (TutorialOptionsBinding) bind(component, view, R.layout.tutorial_options);
    }
}
