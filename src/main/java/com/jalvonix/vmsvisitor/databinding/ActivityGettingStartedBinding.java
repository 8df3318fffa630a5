/*
 * Declares the typed view holder for the activity_getting_started layout: a data layout, a start
 * button, a version text and an included error-layouts binding. The constructor stores views a
 * subclass has already located and registers the include as contained in this one. The static
 * inflate and bind overloads all resolve to the data binding library with
 * R.layout.activity_getting_started, falling back to the default component, and cast the result to
 * this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityGettingStartedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final Button getStartedBtn;

  /**
   * versionTxt only references the text view; what it shows is set outside this class.
   */
  @NonNull
  public final TextView versionTxt;

  protected ActivityGettingStartedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, LayoutErrorLayoutsBinding errorLayouts,
      Button getStartedBtn, TextView versionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.errorLayouts = errorLayouts;
    // Registering the include means its rebinds are scheduled through this binding instead of
    // independently.
    setContainedBinding(this.errorLayouts);
    this.getStartedBtn = getStartedBtn;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in the same inflate
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (ActivityGettingStartedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_getting_started, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityGettingStartedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_getting_started, null, false, bindingComponent);
  }

  public static ActivityGettingStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGettingStartedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_getting_started; a view from another layout
    // fails the cast.
    return (ActivityGettingStartedBinding)bind(bindingComponent, view, R.layout.activity_getting_started);
  }
}
