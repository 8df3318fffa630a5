/*
 * Turns an Android layout resource id and an inflated root view into the matching typed binding
 * object, and answers the reverse lookups that the data binding runtime asks of a mapper. A
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant
 * from 1 to 38. The single-view getDataBinder then switches on that constant, checks the root
 * view's tag string and constructs that layout's binding class. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric BR id into a property name through InnerBrLookup. Every table is static, filled once in
 * a static initializer and only read afterwards, so the methods share no changing state and may be
 * called in any order.
 */
package com.jalvonix.vmsvisitor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvonix.vmsvisitor.databinding.ActivityAccessCardBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityAddCompanionBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityCompanionListBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityElectronicDeviceBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityForceUpdateBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityGatePassBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityGatePassMainBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityGatePassMeetingsBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityGettingStartedBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityLanguageBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityLoginBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityMeetingOtpBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityOptionsBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivitySplashBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityVerifyOtpBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityVisitorAttachmentBindingImpl;
import com.jalvonix.vmsvisitor.databinding.ActivityVisitorDetailsBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CellAutoCompleteListBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CellCompanionListBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CellMeetingListBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CellSpinnerBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CellUserDeviceListBindingImpl;
import com.jalvonix.vmsvisitor.databinding.CustomDialogBindingImpl;
import com.jalvonix.vmsvisitor.databinding.FragmentQrCodeManualBindingImpl;
import com.jalvonix.vmsvisitor.databinding.FragmentQrCodeScannerBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutCompanionAttachmentBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutNavigationBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutNoInternetConnectionBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutRequestTimeOutRetryBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutServerErrorBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutThankYouBindingImpl;
import com.jalvonix.vmsvisitor.databinding.LayoutVisitorAttachmentBindingImpl;
import com.jalvonix.vmsvisitor.databinding.MeetingOtpBindingImpl;
import com.jalvonix.vmsvisitor.databinding.TutorialAddCompanionBindingImpl;
import com.jalvonix.vmsvisitor.databinding.TutorialCompanionDialogBindingImpl;
import com.jalvonix.vmsvisitor.databinding.TutorialOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder that compares the tag, and
 * the same tag string in InnerLayoutIdLookup. If a layout is added or renamed in only some of
 * these places, the lookups that were missed return null or 0, or the tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 38 and must stay above zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as a layout this mapper does not know.
   * A constant of 0 would make its layout unreachable. The values must also be distinct, since the
   * switch uses them as case labels and duplicate labels do not compile.
   */
  private static final int LAYOUT_ACTIVITYACCESSCARD = 1;

  private static final int LAYOUT_ACTIVITYADDCOMPANION = 2;

  private static final int LAYOUT_ACTIVITYCOMPANIONLIST = 3;

  private static final int LAYOUT_ACTIVITYELECTRONICDEVICE = 4;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 5;

  private static final int LAYOUT_ACTIVITYGATEPASS = 6;

  private static final int LAYOUT_ACTIVITYGATEPASSMAIN = 7;

  private static final int LAYOUT_ACTIVITYGATEPASSMEETINGS = 8;

  private static final int LAYOUT_ACTIVITYGETTINGSTARTED = 9;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMEETINGOTP = 12;

  private static final int LAYOUT_ACTIVITYOPTIONS = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 15;

  private static final int LAYOUT_ACTIVITYVISITORATTACHMENT = 16;

  private static final int LAYOUT_ACTIVITYVISITORDETAILS = 17;

  private static final int LAYOUT_CELLAUTOCOMPLETELIST = 18;

  private static final int LAYOUT_CELLCOMPANIONLIST = 19;

  private static final int LAYOUT_CELLMEETINGLIST = 20;

  private static final int LAYOUT_CELLSPINNER = 21;

  private static final int LAYOUT_CELLUSERDEVICELIST = 22;

  private static final int LAYOUT_CUSTOMDIALOG = 23;

  private static final int LAYOUT_FRAGMENTQRCODEMANUAL = 24;

  private static final int LAYOUT_FRAGMENTQRCODESCANNER = 25;

  private static final int LAYOUT_LAYOUTCOMPANIONATTACHMENT = 26;

  private static final int LAYOUT_LAYOUTERRORLAYOUTS = 27;

  private static final int LAYOUT_LAYOUTNAVIGATION = 28;

  private static final int LAYOUT_LAYOUTNOINTERNETCONNECTION = 29;

  private static final int LAYOUT_LAYOUTNOLOCATION = 30;

  private static final int LAYOUT_LAYOUTREQUESTTIMEOUTRETRY = 31;

  private static final int LAYOUT_LAYOUTSERVERERROR = 32;

  private static final int LAYOUT_LAYOUTTHANKYOU = 33;

  private static final int LAYOUT_LAYOUTVISITORATTACHMENT = 34;

  private static final int LAYOUT_MEETINGOTP = 35;

  private static final int LAYOUT_TUTORIALADDCOMPANION = 36;

  private static final int LAYOUT_TUTORIALCOMPANIONDIALOG = 37;

  /**
   * Highest local id. The 38 passed to both lookup tables below is only their starting capacity
   * and does not limit how many entries they can hold.
   */
  private static final int LAYOUT_TUTORIALOPTIONS = 38;

  /**
   * Keyed by the app's layout resource ids from R and valued by the compact constants above, so
   * the switch in getDataBinder can use fixed small case labels. Reading a key that was never put
   * returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // One put per layout. A layout left out here makes getDataBinder return null for it even
    // though its case and tag exist below. Putting the same resource id twice would keep only the
    // last constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_card, LAYOUT_ACTIVITYACCESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_companion, LAYOUT_ACTIVITYADDCOMPANION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companion_list, LAYOUT_ACTIVITYCOMPANIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electronic_device, LAYOUT_ACTIVITYELECTRONICDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gate_pass, LAYOUT_ACTIVITYGATEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gate_pass_main, LAYOUT_ACTIVITYGATEPASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gate_pass_meetings, LAYOUT_ACTIVITYGATEPASSMEETINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getting_started, LAYOUT_ACTIVITYGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_otp, LAYOUT_ACTIVITYMEETINGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_options, LAYOUT_ACTIVITYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor_attachment, LAYOUT_ACTIVITYVISITORATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor_details, LAYOUT_ACTIVITYVISITORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_auto_complete_list, LAYOUT_CELLAUTOCOMPLETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_companion_list, LAYOUT_CELLCOMPANIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_meeting_list, LAYOUT_CELLMEETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_spinner, LAYOUT_CELLSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_device_list, LAYOUT_CELLUSERDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_manual, LAYOUT_FRAGMENTQRCODEMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_scanner, LAYOUT_FRAGMENTQRCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_companion_attachment, LAYOUT_LAYOUTCOMPANIONATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_layouts, LAYOUT_LAYOUTERRORLAYOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation, LAYOUT_LAYOUTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet_connection, LAYOUT_LAYOUTNOINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_location, LAYOUT_LAYOUTNOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_time_out_retry, LAYOUT_LAYOUTREQUESTTIMEOUTRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_server_error, LAYOUT_LAYOUTSERVERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thank_you, LAYOUT_LAYOUTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_attachment, LAYOUT_LAYOUTVISITORATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_otp, LAYOUT_MEETINGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_add_companion, LAYOUT_TUTORIALADDCOMPANION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_companion_dialog, LAYOUT_TUTORIALCOMPANIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_options, LAYOUT_TUTORIALOPTIONS);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Trace for layoutId =
   * R.layout.activity_login: the lookup yields 11, the tag must equal "layout/activity_login_0",
   * and an ActivityLoginBindingImpl is built over component and view. A resource id missing from
   * the table returns null, telling the caller this mapper has no binding for it. A known id with
   * a null tag throws RuntimeException, and a known id with any other tag throws
   * IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, and the next check uses that 0 as the
    // not-found signal.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip straight to the final return null without reading the view's tag, so roots
    // of layouts this mapper does not handle may carry no tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the root must be tagged. A missing tag is reported as RuntimeException,
      // unlike a wrong tag, which is reported as IllegalArgumentException inside the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each of the 38 constants stored in INTERNAL_LAYOUT_ID_LOOKUP
      // has a case here, and each case either returns or throws, so a positive id never reaches
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCESSCARD: {
          // String.equals against the Object tag is false for a non-String tag and for any string
          // that differs at all, even only in the trailing _0. Such tags fall through to the throw
          // below and do not produce null.
          if ("layout/activity_access_card_0".equals(tag)) {
            return new ActivityAccessCardBindingImpl(component, view);
          }
          // Thrown when a known layout's root carries a tag other than the one expected. The
          // message includes the received tag, which shows which layout the view was actually
          // marked with.
          throw new IllegalArgumentException("The tag for activity_access_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOMPANION: {
          if ("layout/activity_add_companion_0".equals(tag)) {
            return new ActivityAddCompanionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_companion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANIONLIST: {
          if ("layout/activity_companion_list_0".equals(tag)) {
            return new ActivityCompanionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_companion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRONICDEVICE: {
          if ("layout/activity_electronic_device_0".equals(tag)) {
            return new ActivityElectronicDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electronic_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if ("layout/activity_force_update_0".equals(tag)) {
            return new ActivityForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEPASS: {
          if ("layout/activity_gate_pass_0".equals(tag)) {
            return new ActivityGatePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gate_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEPASSMAIN: {
          if ("layout/activity_gate_pass_main_0".equals(tag)) {
            return new ActivityGatePassMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gate_pass_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEPASSMEETINGS: {
          if ("layout/activity_gate_pass_meetings_0".equals(tag)) {
            return new ActivityGatePassMeetingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gate_pass_meetings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETTINGSTARTED: {
          if ("layout/activity_getting_started_0".equals(tag)) {
            return new ActivityGettingStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        // Layout id 11. This is the case used in the trace in the comment on the method.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGOTP: {
          if ("layout/activity_meeting_otp_0".equals(tag)) {
            return new ActivityMeetingOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTIONS: {
          if ("layout/activity_options_0".equals(tag)) {
            return new ActivityOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verify_otp_0".equals(tag)) {
            return new ActivityVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORATTACHMENT: {
          if ("layout/activity_visitor_attachment_0".equals(tag)) {
            return new ActivityVisitorAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORDETAILS: {
          if ("layout/activity_visitor_details_0".equals(tag)) {
            return new ActivityVisitorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLAUTOCOMPLETELIST: {
          if ("layout/cell_auto_complete_list_0".equals(tag)) {
            return new CellAutoCompleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_auto_complete_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMPANIONLIST: {
          if ("layout/cell_companion_list_0".equals(tag)) {
            return new CellCompanionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_companion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMEETINGLIST: {
          if ("layout/cell_meeting_list_0".equals(tag)) {
            return new CellMeetingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_meeting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSPINNER: {
          if ("layout/cell_spinner_0".equals(tag)) {
            return new CellSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLUSERDEVICELIST: {
          if ("layout/cell_user_device_list_0".equals(tag)) {
            return new CellUserDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_user_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        // The two QR code fragment layouts have adjacent constants, 24 and 25, and distinct tags.
        // Each case accepts only its own tag, so passing one fragment's view with the other's id
        // throws.
        case  LAYOUT_FRAGMENTQRCODEMANUAL: {
          if ("layout/fragment_qr_code_manual_0".equals(tag)) {
            return new FragmentQrCodeManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODESCANNER: {
          if ("layout/fragment_qr_code_scanner_0".equals(tag)) {
            return new FragmentQrCodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANIONATTACHMENT: {
          if ("layout/layout_companion_attachment_0".equals(tag)) {
            return new LayoutCompanionAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_companion_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORLAYOUTS: {
          if ("layout/layout_error_layouts_0".equals(tag)) {
            return new LayoutErrorLayoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_layouts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATION: {
          if ("layout/layout_navigation_0".equals(tag)) {
            return new LayoutNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNETCONNECTION: {
          if ("layout/layout_no_internet_connection_0".equals(tag)) {
            return new LayoutNoInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOLOCATION: {
          if ("layout/layout_no_location_0".equals(tag)) {
            return new LayoutNoLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUESTTIMEOUTRETRY: {
          if ("layout/layout_request_time_out_retry_0".equals(tag)) {
            return new LayoutRequestTimeOutRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_time_out_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERVERERROR: {
          if ("layout/layout_server_error_0".equals(tag)) {
            return new LayoutServerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_server_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHANKYOU: {
          if ("layout/layout_thank_you_0".equals(tag)) {
            return new LayoutThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORATTACHMENT: {
          if ("layout/layout_visitor_attachment_0".equals(tag)) {
            return new LayoutVisitorAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_attachment is invalid. Received: " + tag);
        }
        // meeting_otp and activity_meeting_otp are separate layouts with separate constants (35
        // and 12), tags and binding classes. Confusing their ids makes the tag check throw and
        // does not quietly return the other binding.
        case  LAYOUT_MEETINGOTP: {
          if ("layout/meeting_otp_0".equals(tag)) {
            return new MeetingOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALADDCOMPANION: {
          if ("layout/tutorial_add_companion_0".equals(tag)) {
            return new TutorialAddCompanionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_add_companion is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALCOMPANIONDIALOG: {
          if ("layout/tutorial_companion_dialog_0".equals(tag)) {
            return new TutorialCompanionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_companion_dialog is invalid. Received: " + tag);
        }
        // Last case. A new layout needs its own case here as well as its table entry; a positive
        // id without a case would leave the switch and return null.
        case  LAYOUT_TUTORIALOPTIONS: {
          if ("layout/tutorial_options_0".equals(tag)) {
            return new TutorialOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is passed as several views. Null or empty arrays return null
   * at once. For a known layoutId the first view must have a tag or a RuntimeException is thrown,
   * but no branch builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read. That read would otherwise throw NullPointerException on a
    // null array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method. Unknown ids go straight to return null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id; for example "layout/activity_login_0" gives
   * R.layout.activity_login. Returns 0 for a null tag or a tag absent from InnerLayoutIdLookup,
   * the same not-found value INTERNAL_LAYOUT_ID_LOOKUP produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that nested class is not
    // initialized by this call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and fills the map; later calls
    // only read it. The Integer is null for an unknown tag and is unboxed only after the null
    // test, which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name; for example 6 gives "visitorDetails" and 0 gives "_all".
   * Ids outside 0 to 7 return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh instance of the data binding base
   * adapters library's mapper. This lets the runtime also consult that mapper for layouts and ids
   * this one does not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that library class has the same simple name, DataBinderMapperImpl,
    // as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of BR ids to property names. Because it is a nested class, its static
   * block runs on its first use in convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds eight names under keys 0 through 7. The constructor argument is an initial size, not a
     * limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0, "_all", is the data binding id that stands for every property at once in change
      // notifications. The other keys each name a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "isTutorial");
      sKeys.put(2, "data");
      sKeys.put(3, "deviceDetail");
      sKeys.put(4, "callBack");
      sKeys.put(5, "mobileNumberCC");
      sKeys.put(6, "visitorDetails");
      sKeys.put(7, "meeting");
    }
  }

  /**
   * Reverse of the tag strings matched in getDataBinder, mapping each tag to its layout resource
   * id. Each key must be exactly the string that the corresponding case compares against, or
   * getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys have the form layout/<layout name>_0. For example, "layout/activity_access_card_0"
      // maps to R.layout.activity_access_card, whose INTERNAL_LAYOUT_ID_LOOKUP constant is 1. A
      // repeated key would silently replace the earlier entry.
      sKeys.put("layout/activity_access_card_0", com.jalvonix.vmsvisitor.R.layout.activity_access_card);
      sKeys.put("layout/activity_add_companion_0", com.jalvonix.vmsvisitor.R.layout.activity_add_companion);
      sKeys.put("layout/activity_companion_list_0", com.jalvonix.vmsvisitor.R.layout.activity_companion_list);
      sKeys.put("layout/activity_electronic_device_0", com.jalvonix.vmsvisitor.R.layout.activity_electronic_device);
      sKeys.put("layout/activity_force_update_0", com.jalvonix.vmsvisitor.R.layout.activity_force_update);
      sKeys.put("layout/activity_gate_pass_0", com.jalvonix.vmsvisitor.R.layout.activity_gate_pass);
      sKeys.put("layout/activity_gate_pass_main_0", com.jalvonix.vmsvisitor.R.layout.activity_gate_pass_main);
      sKeys.put("layout/activity_gate_pass_meetings_0", com.jalvonix.vmsvisitor.R.layout.activity_gate_pass_meetings);
      sKeys.put("layout/activity_getting_started_0", com.jalvonix.vmsvisitor.R.layout.activity_getting_started);
      sKeys.put("layout/activity_language_0", com.jalvonix.vmsvisitor.R.layout.activity_language);
      sKeys.put("layout/activity_login_0", com.jalvonix.vmsvisitor.R.layout.activity_login);
      sKeys.put("layout/activity_meeting_otp_0", com.jalvonix.vmsvisitor.R.layout.activity_meeting_otp);
      sKeys.put("layout/activity_options_0", com.jalvonix.vmsvisitor.R.layout.activity_options);
      sKeys.put("layout/activity_splash_0", com.jalvonix.vmsvisitor.R.layout.activity_splash);
      sKeys.put("layout/activity_verify_otp_0", com.jalvonix.vmsvisitor.R.layout.activity_verify_otp);
      sKeys.put("layout/activity_visitor_attachment_0", com.jalvonix.vmsvisitor.R.layout.activity_visitor_attachment);
      sKeys.put("layout/activity_visitor_details_0", com.jalvonix.vmsvisitor.R.layout.activity_visitor_details);
      sKeys.put("layout/cell_auto_complete_list_0", com.jalvonix.vmsvisitor.R.layout.cell_auto_complete_list);
      sKeys.put("layout/cell_companion_list_0", com.jalvonix.vmsvisitor.R.layout.cell_companion_list);
      sKeys.put("layout/cell_meeting_list_0", com.jalvonix.vmsvisitor.R.layout.cell_meeting_list);
      sKeys.put("layout/cell_spinner_0", com.jalvonix.vmsvisitor.R.layout.cell_spinner);
      sKeys.put("layout/cell_user_device_list_0", com.jalvonix.vmsvisitor.R.layout.cell_user_device_list);
      sKeys.put("layout/custom_dialog_0", com.jalvonix.vmsvisitor.R.layout.custom_dialog);
      sKeys.put("layout/fragment_qr_code_manual_0", com.jalvonix.vmsvisitor.R.layout.fragment_qr_code_manual);
      sKeys.put("layout/fragment_qr_code_scanner_0", com.jalvonix.vmsvisitor.R.layout.fragment_qr_code_scanner);
      sKeys.put("layout/layout_companion_attachment_0", com.jalvonix.vmsvisitor.R.layout.layout_companion_attachment);
      sKeys.put("layout/layout_error_layouts_0", com.jalvonix.vmsvisitor.R.layout.layout_error_layouts);
      sKeys.put("layout/layout_navigation_0", com.jalvonix.vmsvisitor.R.layout.layout_navigation);
      sKeys.put("layout/layout_no_internet_connection_0", com.jalvonix.vmsvisitor.R.layout.layout_no_internet_connection);
      sKeys.put("layout/layout_no_location_0", com.jalvonix.vmsvisitor.R.layout.layout_no_location);
      sKeys.put("layout/layout_request_time_out_retry_0", com.jalvonix.vmsvisitor.R.layout.layout_request_time_out_retry);
      sKeys.put("layout/layout_server_error_0", com.jalvonix.vmsvisitor.R.layout.layout_server_error);
      sKeys.put("layout/layout_thank_you_0", com.jalvonix.vmsvisitor.R.layout.layout_thank_you);
      sKeys.put("layout/layout_visitor_attachment_0", com.jalvonix.vmsvisitor.R.layout.layout_visitor_attachment);
      sKeys.put("layout/meeting_otp_0", com.jalvonix.vmsvisitor.R.layout.meeting_otp);
      sKeys.put("layout/tutorial_add_companion_0", com.jalvonix.vmsvisitor.R.layout.tutorial_add_companion);
      sKeys.put("layout/tutorial_companion_dialog_0", com.jalvonix.vmsvisitor.R.layout.tutorial_companion_dialog);
      sKeys.put("layout/tutorial_options_0", com.jalvonix.vmsvisitor.R.layout.tutorial_options);
    }
  }
}
