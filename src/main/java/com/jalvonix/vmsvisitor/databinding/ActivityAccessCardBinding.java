/*
 * Gives typed access to the views of the access-card layout: a text input, a submit button, scroll
 * and linear containers, and two nested bindings, one for the error layouts and one for the
 * location layout. Callers get an instance in one of two ways. An inflate overload creates the
 * view tree from activity_access_card. bind attaches to a tree already inflated from that layout.
 * Both routes go through DataBindingUtil, which builds the concrete subclass whose constructor
 * fills these fields.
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

public abstract class ActivityAccessCardBinding extends ViewDataBinding {

    @NonNull
    public final EditText accessCardEdt;
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;
    @NonNull
    public final LayoutNoLocationBinding layoutLocation;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button submitBtn;

    /**
     * Only subclasses call this constructor. They pass the root view, the number of observed local
     * fields and the views they located, in this parameter order.
     */
    protected ActivityAccessCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText accessCardEdt, LayoutErrorLayoutsBinding errorLayouts, LayoutNoLocationBinding layoutLocation, LinearLayout locationLayout, LinearLayout mainLayout, ScrollView scrollView, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessCardEdt = accessCardEdt;
        this.errorLayouts = errorLayouts;
        // Registers each nested binding as contained, so its rebind requests are routed through
        // this binding; layoutLocation is registered the same way just below.
        setContainedBinding(this.errorLayouts);
        this.layoutLocation = layoutLocation;
        setContainedBinding(this.layoutLocation);
        this.locationLayout = locationLayout;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityAccessCardBinding>inflate(inflater, R.layout.activity_access_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityAccessCardBinding>inflate(inflater, R.layout.activity_access_card, null, false, component);
    }

    /**
     * Returns the binding for a view tree that was inflated from activity_access_card, using the
     * default component.
     */
    public static ActivityAccessCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAccessCardBinding)bind(component, view, R.layout.activity_access_card);
    }
}
