/*
 * Declares the typed view holder for the activity_gate_pass layout: a set of final references to
 * its linear layouts, web view, print button, progress bar, empty-state text and two included
 * sub-layout bindings. The constructor takes already-found views from a subclass and stores them,
 * and it registers both included bindings as contained in this one. The static inflate and bind
 * overloads are the entry points: each resolves to the data binding library with
 * R.layout.activity_gate_pass, falling back to the library's default component when none is
 * passed, and casts the result to this type.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityGatePassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final WebView gatePassWebView;

  @NonNull
  public final LayoutNoLocationBinding layoutLocation;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView noGatePassText;

  @NonNull
  public final LinearLayout noGatePassTextLayout;

  @NonNull
  public final Button printButton;

  @NonNull
  public final ProgressBar progressBar;

  protected ActivityGatePassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataLayout, LayoutErrorLayoutsBinding errorLayouts,
      WebView gatePassWebView, LayoutNoLocationBinding layoutLocation,
      LinearLayout locationLayout, TextView noGatePassText,
      LinearLayout noGatePassTextLayout, Button printButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.errorLayouts = errorLayouts;
    // Registering the included binding as contained ties it to this binding, so its rebinds are
    // scheduled through this parent rather than on their own; the same is done for layoutLocation
    // below.
    setContainedBinding(this.errorLayouts);
    this.gatePassWebView = gatePassWebView;
    this.layoutLocation = layoutLocation;
    setContainedBinding(this.layoutLocation);
    this.locationLayout = locationLayout;
    this.noGatePassText = noGatePassText;
    this.noGatePassTextLayout = noGatePassTextLayout;
    this.printButton = printButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because the library maps this layout id to a subclass of this type;
    // passing another layout id would fail here.
    return (ActivityGatePassBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (ActivityGatePassBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass, null, false, bindingComponent);
  }

  public static ActivityGatePassBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatePassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the inherited static bind with this layout id, so the view must come from
    // activity_gate_pass.
    return (ActivityGatePassBinding)bind(bindingComponent, view, R.layout.activity_gate_pass);
  }
}
