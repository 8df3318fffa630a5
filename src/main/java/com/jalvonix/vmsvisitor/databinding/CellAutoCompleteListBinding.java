/*
 * Declares the binding type for the auto-complete list cell: it exposes the layout's two text
 * views and offers static factories that inflate or bind R.layout.cell_auto_complete_list. Every
 * overload without a DataBindingComponent forwards to its counterpart with DataBindingUtil's
 * default component, and the concrete subclass supplies the binding logic.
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
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class CellAutoCompleteListBinding extends ViewDataBinding {

    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;

    /**
     * Subclasses pass in the text views already found in the layout; the local field count tells
     * the base class how many observable fields it tracks.
     */
    protected CellAutoCompleteListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView text1, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static CellAutoCompleteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellAutoCompleteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with an optional parent; attachToRoot decides whether the new view is added to
        // root or root only supplies its layout parameters.
        return DataBindingUtil.<CellAutoCompleteListBinding>inflate(inflater, R.layout.cell_auto_complete_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellAutoCompleteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellAutoCompleteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated cell is returned detached and gets layout parameters
        // only once it is added to a container.
        return DataBindingUtil.<CellAutoCompleteListBinding>inflate(inflater, R.layout.cell_auto_complete_list, null, false, bindingComponent);
    }

    public static CellAutoCompleteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellAutoCompleteListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout; the cast assumes the view came from
        // cell_auto_complete_list.
        return (CellAutoCompleteListBinding) bind(bindingComponent, view, R.layout.cell_auto_complete_list);
    }
}
