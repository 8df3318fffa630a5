/*
 * Declares the typed view holder for the activity_gate_pass_main layout, which exposes its root
 * linear layout and a frame layout container. The constructor stores the views a subclass has
 * already located, and there are no included bindings to register. The static inflate and bind
 * overloads all resolve to the data binding library with R.layout.activity_gate_pass_main, using
 * the default component when none is given.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityGatePassMainBinding extends ViewDataBinding {
  /**
   * flContainer is the frame layout found by id fl_container.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout layoutMain;

  protected ActivityGatePassMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, LinearLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.layoutMain = layoutMain;
  }

  @NonNull
  public static ActivityGatePassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on the library mapping this layout id to this type's subclass.
    return (ActivityGatePassMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGatePassMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must place the returned root view.
    return (ActivityGatePassMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass_main, null, false, bindingComponent);
  }

  public static ActivityGatePassMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatePassMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must have been inflated from activity_gate_pass_main for the cast to
    // succeed.
    return (ActivityGatePassMainBinding)bind(bindingComponent, view, R.layout.activity_gate_pass_main);
  }
}
