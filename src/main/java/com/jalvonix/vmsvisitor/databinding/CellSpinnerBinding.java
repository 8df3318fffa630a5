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
 * Base binding for cell_spinner, a spinner row whose root is the TextView that ArrayAdapter fills.
 */
public abstract class CellSpinnerBinding extends ViewDataBinding {
    /**
     * The Impl passes 0 local fields; the row has no bound views besides its root.
     */
    protected CellSpinnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the one set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the row is added to root. The returned binding still belongs to
        // the inflated cell_spinner.
        return (CellSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.cell_spinner, root, attachToRoot, component);
    }

    @NonNull
    public static CellSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (CellSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.cell_spinner, null, false, component);
    }

    public static CellSpinnerBinding bind(@NonNull View view) {
        // Binds an existing view with the default component. The view must already be an inflated
        // cell_spinner root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellSpinnerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated cell_spinner, or the cast fails.
        return (CellSpinnerBinding) bind(component, view, R.layout.cell_spinner);
    }
}
