/*
 * Gives typed access to the views of the activity_options layout, to its nested tutorial options
 * binding and to one bindable Boolean, isTutorial. Every static inflate and bind overload ends in
 * DataBindingUtil with the activity_options layout id, and the overloads without a component
 * supply the default one. A concrete subclass finds the views, passes them to the constructor and
 * implements setIsTutorial.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityOptionsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView exitTxt;

  @NonNull
  public final TextView gatePassTxt;

  @NonNull
  public final TutorialOptionsBinding layoutTutorialOptions;

  @NonNull
  public final TextView scheduleMeetingTxt;

  @NonNull
  public final TextView selectOptionTxt;

  @NonNull
  public final LinearLayout tutorialLayout;

  /**
   * May be null. Written only by the subclass setter, which also announces the change through
   * BR.isTutorial; getIsTutorial returns it unchanged.
   */
  @Bindable
  protected Boolean mIsTutorial;

  /**
   * The subclass must pass the views in exactly this order. Several parameters share a type (four
   * TextViews), so a swap would still compile.
   */
  protected ActivityOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataLayout, TextView exitTxt, TextView gatePassTxt,
      TutorialOptionsBinding layoutTutorialOptions, TextView scheduleMeetingTxt,
      TextView selectOptionTxt, LinearLayout tutorialLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.exitTxt = exitTxt;
    this.gatePassTxt = gatePassTxt;
    this.layoutTutorialOptions = layoutTutorialOptions;
    // Registers the included binding as contained by this one, so a rebind it requests goes
    // through this binding.
    setContainedBinding(this.layoutTutorialOptions);
    this.scheduleMeetingTxt = scheduleMeetingTxt;
    this.selectOptionTxt = selectOptionTxt;
    this.tutorialLayout = tutorialLayout;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, which drives the
   * visibility of the data and tutorial layouts.
   */
  public abstract void setIsTutorial(@Nullable Boolean isTutorial);

  @Nullable
  public Boolean getIsTutorial() {
    return mIsTutorial;
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the view is not added to
    // it.
    return DataBindingUtil.<ActivityOptionsBinding>inflate(inflater, com.jalvonix.vmsvisitor.R.layout.activity_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return DataBindingUtil.<ActivityOptionsBinding>inflate(inflater, com.jalvonix.vmsvisitor.R.layout.activity_options, null, false, bindingComponent);
  }

  public static ActivityOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from activity_options; the result of the generic bind
    // is cast to this type.
    return (ActivityOptionsBinding)bind(bindingComponent, view, com.jalvonix.vmsvisitor.R.layout.activity_options);
  }
}
