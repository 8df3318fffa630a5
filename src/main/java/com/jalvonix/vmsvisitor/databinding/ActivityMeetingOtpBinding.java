/*
 * Gives typed access to the meeting screen, whose layout nests four other layouts: the error
 * panels, the no-location panel, the meeting OTP part and the tutorial companion dialog. Each of
 * those is held as its own binding object. The constructor registers all four as children, so
 * requests to rebind them go through this binding. The other seventeen fields are plain views,
 * from the auto-complete text and the agenda and preferred-time fields to the navigation buttons.
 * The static overloads inflate or bind R.layout.activity_meeting_otp through DataBindingUtil,
 * which creates the concrete subclass that fills these fields.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for activity_meeting_otp: the scheduled-meetings part (the meeting_otp include), the
 * new-meeting form, the location and tutorial panels and the error include.
 */
public abstract class ActivityMeetingOtpBinding extends ViewDataBinding {
  /**
   * This is an AppCompat auto-complete field, not a plain EditText, so it can show suggestions
   * from an adapter.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoText;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView departmentName;

  /**
   * This field and the next three are binding objects for included layouts; their views are
   * reached through them, not directly.
   */
  @NonNull
  public final LayoutErrorLayoutsBinding errorLayouts;

  @NonNull
  public final LayoutNoLocationBinding layoutLocation;

  @NonNull
  public final MeetingOtpBinding layoutMeetingOtp;

  @NonNull
  public final TutorialCompanionDialogBinding layoutTutorialCompanionDialog;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText meetingAgendaEdt;

  @NonNull
  public final LinearLayout meetingDetailsMainLayout;

  @NonNull
  public final LinearLayout meetingOtpMainLayout;

  /**
   * A ToggleButton keeps its checked state across clicks.
   */
  @NonNull
  public final ToggleButton meetingOtpToggle;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText preferredTimeEdt;

  @NonNull
  public final Button previousBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final TextView viewCompanionDetailsText;

  /**
   * The Impl passes the views in alphabetical field order.
   */
  protected ActivityMeetingOtpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView autoText, LinearLayout dataLayout,
      TextView departmentName, LayoutErrorLayoutsBinding errorLayouts,
      LayoutNoLocationBinding layoutLocation, MeetingOtpBinding layoutMeetingOtp,
      TutorialCompanionDialogBinding layoutTutorialCompanionDialog, LinearLayout locationLayout,
      LinearLayout mainLayout, EditText meetingAgendaEdt, LinearLayout meetingDetailsMainLayout,
      LinearLayout meetingOtpMainLayout, ToggleButton meetingOtpToggle,
      RelativeLayout navigationLayout, Button nextBtn, EditText preferredTimeEdt,
      Button previousBtn, ScrollView scrollView, LinearLayout topLayout,
      LinearLayout tutorialLayout, TextView viewCompanionDetailsText) {
    // The subclass supplies the field count, which sets how many observed fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoText = autoText;
    this.dataLayout = dataLayout;
    this.departmentName = departmentName;
    this.errorLayouts = errorLayouts;
    // Registers the include with this binding; each setContainedBinding call reads the field
    // assigned just before it.
    setContainedBinding(this.errorLayouts);
    this.layoutLocation = layoutLocation;
    // The no-location include is registered the same way.
    setContainedBinding(this.layoutLocation);
    this.layoutMeetingOtp = layoutMeetingOtp;
    setContainedBinding(this.layoutMeetingOtp);
    this.layoutTutorialCompanionDialog = layoutTutorialCompanionDialog;
    // The tutorial dialog include is the last of the four children linked before the constructor
    // ends.
    setContainedBinding(this.layoutTutorialCompanionDialog);
    this.locationLayout = locationLayout;
    this.mainLayout = mainLayout;
    this.meetingAgendaEdt = meetingAgendaEdt;
    this.meetingDetailsMainLayout = meetingDetailsMainLayout;
    this.meetingOtpMainLayout = meetingOtpMainLayout;
    this.meetingOtpToggle = meetingOtpToggle;
    this.navigationLayout = navigationLayout;
    this.nextBtn = nextBtn;
    this.preferredTimeEdt = preferredTimeEdt;
    this.previousBtn = previousBtn;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tutorialLayout = tutorialLayout;
    this.viewCompanionDetailsText = viewCompanionDetailsText;
  }

  @NonNull
  public static ActivityMeetingOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return DataBindingUtil.<ActivityMeetingOtpBinding>inflate(inflater, R.layout.activity_meeting_otp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeetingOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached.
    return DataBindingUtil.<ActivityMeetingOtpBinding>inflate(inflater, R.layout.activity_meeting_otp, null, false, bindingComponent);
  }

  public static ActivityMeetingOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingOtpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_meeting_otp and casts the result to this type.
    return (ActivityMeetingOtpBinding)bind(bindingComponent, view, R.layout.activity_meeting_otp);
  }
}
