package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for activity_splash: the background image, the logo image (named dataLayout) and
 * the error include that also holds the thank-you panel.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  /**
   * The field is typed ImageView, so only image calls apply to it.
   */
  @NonNull
  public final ImageView dataLayout;

  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  /**
   * The Impl passes the views in alphabetical field order.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageView, ImageView dataLayout,
      LayoutErrorLayoutsBinding errorLayouts) {
    // The Impl passes the count of observed fields; for the include it is the error include.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.dataLayout = dataLayout;
    // It is assigned first, because the registration below reads the field.
    this.errorLayouts = errorLayouts;
    // The include follows this binding's rebinds and lifecycle owner.
    setContainedBinding(this.errorLayouts);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params.
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's layout_ attributes are not applied until the view is placed in a
    // container.
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Succeeds only if the view is the root of an inflated activity_splash.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
