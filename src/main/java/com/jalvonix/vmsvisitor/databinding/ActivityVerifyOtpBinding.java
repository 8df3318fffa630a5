/*
 * Gives typed access to the views of the activity_verify_otp layout: four single OTP entry fields,
 * a resend text and its timer, a verify button, a scroll view, the main layout and a nested error
 * layouts binding. It declares no bindable variables. Every static inflate and bind overload ends
 * in DataBindingUtil with this layout id, and the overloads without a component use the default
 * one.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public abstract class ActivityVerifyOtpBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final EditText edtOtpFirst;

  @NonNull
  public final EditText edtOtpFourth;

  @NonNull
  public final EditText edtOtpSecond;

  @NonNull
  public final EditText edtOtpThird;

  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final TextView resendOtpTimer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button verifyBtn;

  /**
   * The parameters are in alphabetical order, not screen order. The four EditTexts share one type,
   * so a subclass that swaps them would still compile but would wire the wrong field.
   */
  protected ActivityVerifyOtpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText edtOtpFirst, EditText edtOtpFourth, EditText edtOtpSecond, EditText edtOtpThird,
      LayoutErrorLayoutsBinding errorLayouts, LinearLayout mainLayout, TextView resendOtpText,
      TextView resendOtpTimer, ScrollView scrollView, Button verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtpFirst = edtOtpFirst;
    this.edtOtpFourth = edtOtpFourth;
    this.edtOtpSecond = edtOtpSecond;
    this.edtOtpThird = edtOtpThird;
    this.errorLayouts = errorLayouts;
    // Registers the error layouts binding as contained by this one, so a rebind it requests goes
    // through this binding.
    setContainedBinding(this.errorLayouts);
    this.mainLayout = mainLayout;
    this.resendOtpText = resendOtpText;
    this.resendOtpTimer = resendOtpTimer;
    this.scrollView = scrollView;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the view is not added to
    // it.
    return DataBindingUtil.<ActivityVerifyOtpBinding>inflate(inflater, com.jalvonix.vmsvisitor.R.layout.activity_verify_otp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return DataBindingUtil.<ActivityVerifyOtpBinding>inflate(inflater, com.jalvonix.vmsvisitor.R.layout.activity_verify_otp, null, false, bindingComponent);
  }

  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from activity_verify_otp and casts the result to this
    // type.
    return (ActivityVerifyOtpBinding)bind(bindingComponent, view, com.jalvonix.vmsvisitor.R.layout.activity_verify_otp);
  }
}
