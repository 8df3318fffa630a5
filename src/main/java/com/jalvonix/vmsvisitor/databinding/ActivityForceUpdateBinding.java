/*
 * Declares the typed view references for the force-update screen: a logo, a message text, an
 * update button, their container and an included error-layout binding. The constructor stores the
 * views a subclass has located and registers the include as contained. The static inflate and bind
 * overloads go through DataBindingUtil with the activity_force_update layout and either the
 * default or a given component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included error layout, not a view.
   */
  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateMessageTextView;

  /**
   * The view parameters follow field order, so a subclass must pass them in exactly this order.
   */
  protected ActivityForceUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorLayoutsBinding errorLayouts, ImageView logoImg, LinearLayout mainLayout,
      Button updateButton, TextView updateMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayouts = errorLayouts;
    // Makes this binding the include's parent, so the include's rebind requests go through here.
    setContainedBinding(this.errorLayouts);
    this.logoImg = logoImg;
    this.mainLayout = mainLayout;
    this.updateButton = updateButton;
    this.updateMessageTextView = updateMessageTextView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForceUpdateBinding>inflate(inflater, R.layout.activity_force_update, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so no parent layout params apply.
    return DataBindingUtil.<ActivityForceUpdateBinding>inflate(inflater, R.layout.activity_force_update, null, false, bindingComponent);
  }

  public static ActivityForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForceUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_force_update.
    return (ActivityForceUpdateBinding)bind(bindingComponent, view, R.layout.activity_force_update);
  }
}
