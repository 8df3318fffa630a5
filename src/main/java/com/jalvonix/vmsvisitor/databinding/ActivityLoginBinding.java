/*
 * Gives typed access to the login screen: the country picker, the mobile number field, the submit
 * button, their scrolling containers and the nested error-layout binding. The static inflate and
 * bind overloads resolve through DataBindingUtil to R.layout.activity_login. The concrete subclass
 * supplies the views to the constructor, which registers the error include as a child binding
 * before setting the remaining fields.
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
import com.jalvonix.vmsvisitor.ccp.CountryCodePicker;

/**
 * Base binding for activity_login: the country picker, the mobile number field, the submit button
 * and the error include.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * This is a binding object rather than a view; its own fields hold the include's views.
   */
  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitBtn;

  /**
   * The Impl passes the views in alphabetical field order.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker ccp, LayoutErrorLayoutsBinding errorLayouts,
      LinearLayout mainLayout, EditText mobileNumEdt, ScrollView scrollView, Button submitBtn) {
    // The subclass passes 1 here, for the one observed field, the error include.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.errorLayouts = errorLayouts;
    // The include follows this binding's rebinds and lifecycle owner.
    setContainedBinding(this.errorLayouts);
    this.mainLayout = mainLayout;
    this.mobileNumEdt = mobileNumEdt;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new layout is added to root; with false it only borrows root's
    // layout parameters.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_login; the result is cast to this type.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
