/*
 * Gives typed access to the add-companion form. It holds two text inputs, a country-code picker
 * with a prefix label, a submit button and containers, plus nested bindings for attachments and
 * error layouts. It also carries one bindable string, mobileNumberCC; its setter is left to the
 * concrete subclass, so that setting it can mark the bound views for rebinding. Instances come
 * from the inflate overloads or from bind on a tree already inflated from activity_add_companion,
 * each going through DataBindingUtil.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.ccp.CountryCodePicker;

public abstract class ActivityAddCompanionBinding extends ViewDataBinding {

    /**
     * Holds the value last passed to setMobileNumberCC, and stays null until a value is set.
     */
    @Bindable
    protected String mMobileNumberCC;
    @NonNull
    public final LayoutCompanionAttachmentBinding attachmentLayout;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final TextView countryPrefix;
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;
    @NonNull
    public final EditText fullNameEdt;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final EditText mobileNumEdt;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button submitBtn;

    /**
     * Only subclasses call this constructor. They pass the root view, the count of observed local
     * fields and the located views, in this parameter order.
     */
    protected ActivityAddCompanionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutCompanionAttachmentBinding attachmentLayout, CountryCodePicker ccp, TextView countryPrefix, LayoutErrorLayoutsBinding errorLayouts, EditText fullNameEdt, LinearLayout mainLayout, EditText mobileNumEdt, ScrollView scrollView, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentLayout = attachmentLayout;
        // Each nested binding is registered as contained so its rebind requests pass through this
        // binding; errorLayouts is registered the same way below.
        setContainedBinding(this.attachmentLayout);
        this.ccp = ccp;
        this.countryPrefix = countryPrefix;
        this.errorLayouts = errorLayouts;
        setContainedBinding(this.errorLayouts);
        this.fullNameEdt = fullNameEdt;
        this.mainLayout = mainLayout;
        this.mobileNumEdt = mobileNumEdt;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
    }

    /**
     * The concrete subclass stores the value and marks the dependent views dirty.
     * getMobileNumberCC returns the stored reference as is.
     */
    public abstract void setMobileNumberCC(@Nullable String MobileNumberCC);
    @Nullable
    public String getMobileNumberCC() {
        return mMobileNumberCC;
    }

    @NonNull
    public static ActivityAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityAddCompanionBinding>inflate(inflater, R.layout.activity_add_companion, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddCompanionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityAddCompanionBinding>inflate(inflater, R.layout.activity_add_companion, null, false, component);
    }

    /**
     * Returns the binding for a tree inflated from activity_add_companion, using the default
     * component.
     */
    public static ActivityAddCompanionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddCompanionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAddCompanionBinding)bind(component, view, R.layout.activity_add_companion);
    }
}
