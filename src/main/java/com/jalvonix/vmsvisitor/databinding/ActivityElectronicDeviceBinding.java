/*
 * Declares the typed view references for the electronic-device screen: a device spinner, a name
 * field, a quantity picker, a photo area, a list, navigation buttons and an included error-layout
 * binding. Subclasses pass the already-located views into the constructor, which stores each one
 * and registers the include as a contained binding. The static inflate overloads inflate the
 * activity_electronic_device layout through DataBindingUtil, with or without a parent and with the
 * default or a given DataBindingComponent. The bind overloads wrap a view that was already
 * inflated from that layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.numberPicker.HorizontalNumberPicker;

public abstract class ActivityElectronicDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final EditText deviceNameEdt;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final ImageButton devicePicCamera;

  @NonNull
  public final ImageView devicePicImg;

  @NonNull
  public final RelativeLayout devicePicImgLayout;

  @NonNull
  public final LinearLayout devicePicLayout;

  @NonNull
  public final ProgressBar devicePicProgress;

  @NonNull
  public final RelativeLayout devicePicTxtLayout;

  @NonNull
  public final Spinner deviceSpinner;

  /**
   * This holds the binding of the included error layout rather than a plain view, and the
   * constructor registers it as contained.
   */
  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button previousBtn;

  /**
   * The quantity picker is the app's own HorizontalNumberPicker view, taken directly from its
   * mapped slot.
   */
  @NonNull
  public final HorizontalNumberPicker quantityNumberPicker;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitBtn;

  /**
   * The view parameters follow the field order, so a subclass must pass each view in exactly this
   * position. _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActivityElectronicDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dataLayout, EditText deviceNameEdt,
      LinearLayout deviceNameLayout, ImageButton devicePicCamera, ImageView devicePicImg,
      RelativeLayout devicePicImgLayout, LinearLayout devicePicLayout, ProgressBar devicePicProgress,
      RelativeLayout devicePicTxtLayout, Spinner deviceSpinner,
      LayoutErrorLayoutsBinding errorLayouts, RelativeLayout mainLayout,
      RelativeLayout navigationLayout, Button nextBtn, Button previousBtn,
      HorizontalNumberPicker quantityNumberPicker, RecyclerView recycler, ScrollView scrollView,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.deviceNameEdt = deviceNameEdt;
    this.deviceNameLayout = deviceNameLayout;
    this.devicePicCamera = devicePicCamera;
    this.devicePicImg = devicePicImg;
    this.devicePicImgLayout = devicePicImgLayout;
    this.devicePicLayout = devicePicLayout;
    this.devicePicProgress = devicePicProgress;
    this.devicePicTxtLayout = devicePicTxtLayout;
    this.deviceSpinner = deviceSpinner;
    this.errorLayouts = errorLayouts;
    // Links the include to this binding, so rebind requests from the include are routed through
    // this parent.
    setContainedBinding(this.errorLayouts);
    this.mainLayout = mainLayout;
    this.navigationLayout = navigationLayout;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.quantityNumberPicker = quantityNumberPicker;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityElectronicDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot set to true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityElectronicDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityElectronicDeviceBinding>inflate(inflater, R.layout.activity_electronic_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityElectronicDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityElectronicDeviceBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
    // Because there is no parent, layout params from a parent are not applied and nothing is
    // attached.
    return DataBindingUtil.<ActivityElectronicDeviceBinding>inflate(inflater, R.layout.activity_electronic_device, null, false, bindingComponent);
  }

  public static ActivityElectronicDeviceBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityElectronicDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_electronic_device, whose layout id
    // selects this binding type.
    return (ActivityElectronicDeviceBinding)bind(bindingComponent, view, R.layout.activity_electronic_device);
  }
}
