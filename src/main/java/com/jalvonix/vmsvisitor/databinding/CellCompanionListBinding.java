/*
 * Declares the binding type for a companion list cell: it exposes the cell's two text views, its
 * edit and delete buttons and the root layout, and holds one bindable CompanionData. getData
 * returns whatever the subclass's setData last stored. The static inflate and bind overloads all
 * target R.layout.cell_companion_list and forward to DataBindingUtil's default component when none
 * is given.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;

public abstract class CellCompanionListBinding extends ViewDataBinding {
    @NonNull
    public final TextView companionName;
    @NonNull
    public final TextView companionNumber;
    @NonNull
    public final ImageButton deleteBtn;
    @NonNull
    public final ImageButton editBtn;
    @NonNull
    public final RelativeLayout mainCellLayout;
    /**
     * Set only through setData in the subclass, which also schedules the views to be refreshed;
     * null is allowed.
     */
    @Bindable
    protected CompanionData mData;

    /**
     * The subclass passes in views already located in the layout, in this parameter order;
     * swapping deleteBtn and editBtn here would swap the buttons that callers see.
     */
    protected CellCompanionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView companionName, TextView companionNumber, ImageButton deleteBtn, ImageButton editBtn, RelativeLayout mainCellLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companionName = companionName;
        this.companionNumber = companionNumber;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.mainCellLayout = mainCellLayout;
    }

    @NonNull
    public static CellCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into an optional parent; attachToRoot decides whether the view is added to it.
        return DataBindingUtil.<CellCompanionListBinding>inflate(inflater, R.layout.cell_companion_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellCompanionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CellCompanionListBinding>inflate(inflater, R.layout.cell_companion_list, null, false, bindingComponent);
    }

    public static CellCompanionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellCompanionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from cell_companion_list; the cast assumes that layout.
        return (CellCompanionListBinding) bind(bindingComponent, view, R.layout.cell_companion_list);
    }

    @Nullable
    public CompanionData getData() {
        return mData;
    }

    /**
     * The subclass stores the value in mData, marks it dirty and requests a rebind, so the name
     * and number views show it on the next pass.
     */
    public abstract void setData(@Nullable CompanionData Data);
}
