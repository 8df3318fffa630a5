/*
 * Declares the typed view holder for the activity_gate_pass_meetings layout: two relative layouts,
 * a header text, an empty-list text, a RecyclerView and an included error-layouts binding. The
 * constructor stores views a subclass has already located and registers the included binding as
 * contained in this one. The static inflate and bind overloads all resolve to the data binding
 * library with R.layout.activity_gate_pass_meetings, using the default component when none is
 * given, and cast to this type.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityGatePassMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final RelativeLayout meetingLayout;

  @NonNull
  public final TextView meetingListHeaderText;

  @NonNull
  public final TextView noMeetingsText;

  /**
   * recycler is the list view for meetings; its adapter and layout manager are set outside this
   * class.
   */
  @NonNull
  public final RecyclerView recycler;

  protected ActivityGatePassMeetingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, LayoutErrorLayoutsBinding errorLayouts,
      RelativeLayout meetingLayout, TextView meetingListHeaderText, TextView noMeetingsText,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.errorLayouts = errorLayouts;
    // Registering the include ties its rebinds to this parent's schedule.
    setContainedBinding(this.errorLayouts);
    this.meetingLayout = meetingLayout;
    this.meetingListHeaderText = meetingListHeaderText;
    this.noMeetingsText = noMeetingsText;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityGatePassMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library maps this layout id to a subclass of this type.
    return (ActivityGatePassMeetingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass_meetings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGatePassMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatePassMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return (ActivityGatePassMeetingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gate_pass_meetings, null, false, bindingComponent);
  }

  public static ActivityGatePassMeetingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatePassMeetingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_gate_pass_meetings for this cast to succeed.
    return (ActivityGatePassMeetingsBinding)bind(bindingComponent, view, R.layout.activity_gate_pass_meetings);
  }
}
