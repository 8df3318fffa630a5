/*
 * Holds the app-wide constants: numeric response codes compared against API results, request field
 * and header names, regular expressions for input checks, date and time patterns, request codes,
 * intent extra keys and relative endpoint paths. Most are static final compile-time constants,
 * which Java copies into each class that uses them, so changing one requires recompiling those
 * classes. The lowercase public Strings such as isDataChanged are not final, so any class can
 * reassign them at run time. Members declared without public are visible only inside the utils
 * package.
 */
package com.jalvonix.vmsvisitor.utils;

public class Constants {

    /**
     * Response codes are compared as whole ints; ForceUpdateActivity checks its error code against
     * CODE_404, CODE_100 and CODE_500, and treats 100 as a request timeout.
     */
    public static final int CODE_200 = 200;
    public static final int CODE_200101 = 200101;
    public static final int CODE_200102 = 200102;

    public static final int CODE_100 = 100;
    public static final int CODE_400 = 400;
    public static final int CODE_404 = 404;
    public static final int CODE_401 = 401;
    public static final int CODE_401103 = 401103;
    public static final int CODE_401102 = 401102;
    public static final int CODE_426 = 426;
    public static final int CODE_406 = 406;
    public static final int CODE_409 = 409;
    public static final int CODE_410 = 410;
    public static final int CODE_415 = 415;
    public static final int CODE_413 = 413;
    public static final int CODE_419 = 419;
    public static final int CODE_422 = 422;
    public static final int CODE_423 = 423;
    public static final int CODE_427 = 427;
    public static final int CODE_428 = 428;
    public static final int CODE_208 = 208;


    public static final int CODE_500 = 500;
    public static final String VALUE_SCREEN_IN = "IN";
    public static final String VALUE_SCREEN_OUT = "OUT";

    public static final String VALUE_ACTION_ADD = "add";
    public static final String VALUE_ACTION_REMOVE = "remove";

    public static final String VALUE_DOC_TYPE_PHOTO = "photo";
    public static final String VALUE_DOC_TYPE_GOVN_ID = "govn_id";


    /**
     * These are request field names, and several values differ from their constant names, such as
     * KEY_PREFERRED_TIME holding "prefered_time" and KEY_LONG holding "lng". Callers must use the
     * constants rather than retype the keys.
     */
    public static final String KEY_MEETING_OTP = "meeting_otp";
    public static final String KEY_COMPANY_NAME = "company_name";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_MEETING_AGENDA = "meeting_agenda";
    public static final String KEY_SCHEDULE_AT = "schedule_at";
    public static final String KEY_PREFERRED_TIME = "prefered_time";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LONG = "lng";
    public static final String KEY_MEETING_ID = "meeting_id";
    public static final String KEY_C_NAME_CODE = "c_name_code";
    public static final String KEY_ACCESS_CARD = "access_card";

    public static final String KEY_MOBILE = "mobile_number";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_ALT_MOBILE = "alt_mobile_number";
    public static final String KEY_EMP_ID = "emp_id";

    public static final String KEY_OTP = "otp";

    public static final String KEY_QR_CODE = "qr_code";
    /**
     * These keys are hyphenated, unlike the underscore keys above, and the value must match
     * exactly.
     */
    public static final String KEY_IMG_PHOTO = "img-photo";


    public static final String KEY_DEVICE_NAME = "device-name";
    public static final String KEY_DEVICE_ID = "device-id";
    public static final String KEY_DEVICE_PIC = "device-pic";
    public static final String KEY_IMG_GOVN_ID = "img-govn-id";


    /**
     * Request header names, all lowercase and hyphenated; HEADER_COMP_C_COUNTRY_CODE holds
     * "comp-c-name-code".
     */
    public static final String HEADER_ACTION = "action";
    public static final String HEADER_DATE = "date";
    public static final String HEADER_AUTH_TOKEN = "auth-token";
    public static final String HEADER_COMPANION_ID = "companion-id";
    public static final String HEADER_VISITOR_ID = "visitor-id";
    public static final String HEADER_COMP_MOBILE_NUMBER = "comp-mobile-number";
    public static final String HEADER_COMP_C_COUNTRY_CODE = "comp-c-name-code";
    public static final String HEADER_NAME = "name";
    public static final String HEADER_IS_VERIFY = "is-verify";
    public static final String HEADER_DOC_TYPE = "doc-type";
    public static final String HEADER_USER_DEVICE_ID = "user-device-id";


    public static final String H_CODE = "hcode";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_WEBSITE = "website";


    /**
     * These are not final, so they keep this text only until some class assigns a new value;
     * readers get whatever was assigned last.
     */
    public static String isDataChanged = "isDataChanged";

    public static String selectedOption = "selectedOption";
    public static String showThankYou = "showThankYou";
    public static String companionData = "companionData";
    public static String other = "other";
    public static String visitorDetails = "visitorDetails";


    /**
     * Matches ten digits whose first is 6 to 9: "9876543210" matches, while "5876543210" and the
     * nine-digit "987654321" do not.
     */
    static final String MOBILE_PATTERN = "[6-9]{1}[0-9]{9}"; // For regular mobile number.
    /**
     * Matches one or more letter runs joined by a single space, apostrophe or hyphen: "ab-cd ef"
     * matches, while "ab  cd" with two spaces and "ab-" with a trailing hyphen do not.
     */
    static final String NAME_PATTERN = "[a-zA-Z]+([ '-][a-zA-Z]+)*";

    static final String TEXT_PATTERN = "[A-Za-z0-9_=@<>?'\";!@$*():._ ,/#&+-[\n]]*";

    /**
     * Uses java.text.SimpleDateFormat-style pattern letters: dd is the two-digit day, MMMM the
     * full month name and yyyy the four-digit year.
     */
    public static final String DATE_FORMAT_MEETING_DETAILS = "dd MMMM yyyy";

    /**
     * At least two characters are needed, because both "+" groups must match: "AB" matches and "A"
     * does not. One optional leading ., @ or & is allowed, and one optional space or punctuation
     * mark may sit between the groups.
     */
    static final String COMPANY_NAME_PATTERN = "^[.@&]?[a-zA-Z0-9 ]+[ !.@&()]?[ a-zA-Z0-9!()]+";


    /**
     * HH is the 0-23 hour; hh is the 1-12 hour, and aa adds the AM/PM marker.
     */
    public static final String TIME_FORMAT_DEFAULT = "HH:mm";
    public static final String TIME_FORMAT_MEETING = "hh:mm aa";


    /**
     * Matches one or more ten-digit blocks, then one or more commas, then optional digits:
     * "9876543210,42" and "9876543210," match, while "98765,42" does not.
     */
    public static final String QR_CODE_RESULT_PATTERN = "^([0-9]{10})+(,)+(\\d+)?$";
    /**
     * Allows letters, digits and spaces only, with at least one character, so an empty string
     * fails.
     */
    public static final String FIELD_PATTERN = "^[ a-zA-Z0-9]+$";

    /**
     * These request codes are all distinct (10, 210, 50, 458 and 70), so results can be told apart
     * by code.
     */
    public static final int PERMISSION_ALL = 10;
    public static final int SETTING_ACTIVITY = 210;
    public static final int REQUEST_CAMERA = 50;
    public static final String MEETING_ACTION_ON_RESUME = "onResume";
    public static final String MEETING_ACTION_ADD_MEETING = "AddMeetingList";
    public static final String MEETING_ACTION_GET_LIST = "getGatePassMeetings";
    public static final int REQUEST_CHECK_SETTINGS = 458;
    public static final int REQUEST_INTENT = 70;


    /**
     * Intent extra keys; the sender and the receiver must use the same constant for a value to
     * arrive.
     */
    public static final String TITLE = "TITLE";
    public static final String THANK_YOU_MESSAGE = "THANK_YOU_MESSAGE";
    public static final String EXTRA_EXIT = "EXTRA_EXIT";
    public static final String EXTRA_GATE_PASS = "EXTRA_GATE_PASS";
    public static final String EXTRA_QR_CODE = "EXTRA_QR_CODE";
    public static final String EXTRA_MEETING_ID = "EXTRA_MEETING_ID";
    public static final String EXTRA_MEETING = "EXTRA_MEETING";
    /**
     * Four distinct values from 0 to 3, one for each edit choice.
     */
    public static final int Edit_Gvrn_Id = 0;
    public static final int Edit_Photo = 1;
    public static final int Edit_Both = 2;
    public static final int Edit_None = 3;

    /**
     * These headers are visible only inside the utils package, and their X- prefix and mixed case
     * set them apart from the lowercase headers above.
     */
    static final String HEADER_APP_VERSION = "X-appVersion";
    static final String HEADER_PLATFORM = "X-platform";
    static final String HEADER_OS_VERSION = "X-OSVersion";
    static final String HEADER_DEVICE = "X-device";
    static final String HEADER_LANGUAGE = "X-localization";

    public static final String LANGUAGE_CODE_ENGLISH = "en";
    public static final String LANGUAGE_CODE_HINDI = "hi";
    static final String ANDROID = "ANDROID";
    static final String UNKNOWN = "UNKNOWN";
    public static final String CODE = "code";
    /**
     * DATE_FORMAT_API is zero-padded with year, month, then day; DATE_FORMAT_FILE runs from year
     * down to seconds with only an underscore as separator, so names built from it sort
     * chronologically as plain text.
     */
    public static final String DATE_FORMAT_API = "yyyy-MM-dd";
    public static final String DATE_FORMAT_FILE = "yyyyMMdd_HHmmss";


    /**
     * Endpoint paths are relative and have no leading slash.
     */
    public static final String checkVersionURL = "visitor/check-version";

    public static final String logoutURL = "visitor/logout";

    // Registration and registration details
    public static final String requestOtpURL = "visitor/request-otp";
    public static final String verifyOtpURL = "visitor/verify-otp";
    public static final String getVisitorURL = "visitor/get-visitor-detail";
    public static final String getMeetingDetailsURL = "visitor/get-meeting-detail";
    public static final String updateVisitorURL = "visitor/update-visitor";

    public static final String getmobileExistURL = "visitor/mobile-exist";

    //Meeting
    public static final String getMeetingListURL = "visitor/get-meeting-list";
    public static final String getGatePassMeetingURL = "visitor/get-gatepass-meeting-list";
    public static final String verifyMeetingOtpURL = "visitor/verify-meeting-otp";
    public static final String getGatePassURL = "visitor/get-gate-pass";
    public static final String getEntryPassURL = "visitor/get-entry-pass";
    public static final String visitorExitURL = "visitor/visitor-exit";
    public static final String addAccessCardNumberURL = "visitor/visitor-access-card";
    public static final String addMeetingDetailsURL = "visitor/add-meeting-detail";
    //Companion
    public static final String getCompanionListURL = "visitor/get-list-companion";
    public static final String getRecommendedCompanionListURL = "visitor/get-recommend-companion";
    public static final String addCompanionURL = "visitor/add-companion-detail";
    public static final String addRecommendedCompanionURL = "visitor/add-recommend-companion";
    public static final String editCompanionURL = "visitor/edit-companion-detail";
    public static final String deleteCompanionURL = "visitor/delete-companion-detail";
    public static final String uploadVisitorImageURL = "visitor/upload-visitor-image";

    public static final String getEmployeeListURL = "visitor/get-employee-list";

    public static final String addUserDeviceURL = "visitor/add-user-device";
    public static final String getUserDeviceListURL = "visitor/get-user-device";

    public static final String getDeviceListURL = "visitor/get-device-list";

    public static final String deleteDeviceDetailURL = "visitor/delete-device-detail";
}
