/*
 * Gives code typed access to the language screen's two radio choices, their group and the next
 * button. Each static entry point either inflates R.layout.activity_language or binds an existing
 * view through DataBindingUtil, which builds the concrete subclass. That subclass's constructor
 * fills the four final fields through this class's constructor, so they are set before any caller
 * sees the binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding for activity_language: the English and Hindi choices in one group and the next button;
 * no includes and no variables.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton englishRadio;

  @NonNull
  public final RadioButton hindiRadio;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final Button nextBtn;

  /**
   * The Impl passes the views in alphabetical field order.
   */
  protected ActivityLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton englishRadio, RadioButton hindiRadio,
      RadioGroup languageRadioGroup, Button nextBtn) {
    // The base keeps the root view and the count of observed fields, which is zero here because
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.englishRadio = englishRadio;
    this.hindiRadio = hindiRadio;
    this.languageRadioGroup = languageRadioGroup;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityLanguageBinding>inflate(inflater, R.layout.activity_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters until the caller adds it.
    return DataBindingUtil.<ActivityLanguageBinding>inflate(inflater, R.layout.activity_language, null, false, bindingComponent);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLanguageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from activity_language; the cast ties the result to this
    // type.
    return (ActivityLanguageBinding)bind(bindingComponent, view, R.layout.activity_language);
  }
}
