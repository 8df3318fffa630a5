/*
 * Keeps the visitor's session and settings in the default SharedPreferences through one shared
 * DataManager. instance(context) must be the entry point, because it stores the preferences object
 * in a static field on first call, and every getter and setter reads that field. Getters return an
 * empty string or false when a key is missing, except the option-tutorial and terminated flags,
 * which default to true. Setters write with apply(), so the new value is readable at once while
 * the disk write happens in the background.
 */
package com.jalvonix.vmsvisitor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DataManager {

    /**
     * Static and assigned only once; contexts passed to later instance calls are ignored.
     */
    private static SharedPreferences preferences;

    private static final String PREF_VISITOR_ID = "PREF_VISITOR_ID";
    private static final String PREF_TOKEN = "PREF_TOKEN";
    private static final String PREF_IS_MEETING_OTP = "PREF_IS_MEETING_OTP";
    private static final String PREF_HAS_COMPANIONS = "PREF_HAS_COMPANIONS";
    private static final String PREF_LANGUAGE = "PREF_LANGUAGE";
    private static final String PREF_SELECTED_OPTION = "PREF_SELECTED_OPTION";

    private static final String PREF_MOBILE_NUMBER_CC = "PREF_MOBILE_NUMBER_CC";
    private static final String PREF_MOBILE_NUMBER = "PREF_MOBILE_NUMBER";
    private static final String PREF_DEVICE_COUNTRY_NAME_CODE = "PREF_DEVICE_COUNTRY_NAME_CODE";
    private static final String PREF_USER_COUNTRY_NAME_CODE = "PREF_USER_COUNTRY_NAME_CODE";

    private static final String PREF_MEETING_ID = "PREF_MEETING_ID";
    private static final String PREF_FIRST_NAME = "PREF_FIRST_NAME";
    private static final String PREF_LATITUDE = "PREF_LATITUDE";
    private static final String PREF_LONGITUDE = "PREF_LONGITUDE";
    private static final String PREF_TUTORIAL_COMPANION_DIALOG = "PREF_TUTORIAL_COMPANION_DIALOG";
    private static final String PREF_TUTORIAL_OPTION_TUTORIAL = "PREF_TUTORIAL_OPTION_TUTORIAL";
    private static final String PREF_IS_TERMINATED = "PREF_IS_TERMINATED";
    private static final String PREF_IS_TERMINATED_MESSAGE = "PREF_IS_TERMINATED_MESSAGE";
    private static final String PREF_COMPANY_NAME = "PREF_COMPANY_NAME";

    /**
     * Returns the same object to every caller, after making sure preferences is set.
     */
    public static DataManager instance(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return Holder.INSTANCE;
    }

    public String getVisitorId() {
        return preferences.getString(PREF_VISITOR_ID, "");
    }

    public void setVisitorId(String visitorId) {
        preferences.edit().putString(PREF_VISITOR_ID, visitorId).apply();
    }

    public String getToken() {
        return preferences.getString(PREF_TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(PREF_TOKEN, token).apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException; the same
     * holds for the other Boolean setters.
     */
    public void setMeetingOtpVerified(Boolean isMeetingOtp) {
        preferences.edit().putBoolean(PREF_IS_MEETING_OTP, isMeetingOtp).apply();
    }

    public Boolean isMeetingOtpVerified() {
        return preferences.getBoolean(PREF_IS_MEETING_OTP, false);
    }

    public void setHasCompanions(Boolean hasCompanions) {
        preferences.edit().putBoolean(PREF_HAS_COMPANIONS, hasCompanions).apply();
    }

    public Boolean hasCompanion() {
        return preferences.getBoolean(PREF_HAS_COMPANIONS, false);
    }

    public String getLanguage() {
        return preferences.getString(PREF_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        preferences.edit().putString(PREF_LANGUAGE, language).apply();
    }

    public String getOption() {
        return preferences.getString(PREF_SELECTED_OPTION, "");
    }

    public void setOption(String selectedOption) {
        preferences.edit().putString(PREF_SELECTED_OPTION, selectedOption).apply();
    }

    /**
     * Removing a key makes its getter return the default again: an empty string for the option,
     * visitor id, token and meeting id, and false for the meeting OTP flag.
     */
    public void removeOption() {
        preferences.edit().remove(PREF_SELECTED_OPTION).apply();
    }

    public void removeVisitorId() {
        preferences.edit().remove(PREF_VISITOR_ID).apply();
    }

    public void removeToken() {
        preferences.edit().remove(PREF_TOKEN).apply();
    }

    public void removeMeetingId() {
        preferences.edit().remove(PREF_MEETING_ID).apply();
    }

    public void removeMeetingOtp() {
        preferences.edit().remove(PREF_IS_MEETING_OTP).apply();
    }

    /**
     * Clears every key, not only session data, so afterwards isShowOptionTutorial returns true and
     * isShowCompanionDialogTutorial returns false.
     */
    public void clearAppData() {
        preferences.edit().clear().apply();
    }

    /**
     * The number with and without country code are stored under separate keys, so setting one
     * leaves the other unchanged.
     */
    public String getMobileNumberWithCC() {
        return preferences.getString(PREF_MOBILE_NUMBER_CC, "");
    }

    public void setMobileNumberWithCC(String mobileNumber) {
        preferences.edit().putString(PREF_MOBILE_NUMBER_CC, mobileNumber).apply();
    }

    public String getMobileNumber() {
        return preferences.getString(PREF_MOBILE_NUMBER, "");
    }

    public void setMobileNumber(String mobileNumber) {
        preferences.edit().putString(PREF_MOBILE_NUMBER, mobileNumber).apply();
    }

    public String getDeviceCountryNameCode() {
        return preferences.getString(PREF_DEVICE_COUNTRY_NAME_CODE, "");
    }

    public void setDeviceCountryNameCode(String deviceCountryNameCode) {
        preferences.edit().putString(PREF_DEVICE_COUNTRY_NAME_CODE, deviceCountryNameCode).apply();
    }

    public String getUserCountryNameCode() {
        return preferences.getString(PREF_USER_COUNTRY_NAME_CODE, "");
    }

    public void setUserCountryNameCode(String userCountryNameCode) {
        preferences.edit().putString(PREF_USER_COUNTRY_NAME_CODE, userCountryNameCode).apply();
    }

    public String getMeetingId() {
        return preferences.getString(PREF_MEETING_ID, "");
    }

    public void setMeetingId(String meetingId) {
        preferences.edit().putString(PREF_MEETING_ID, meetingId).apply();
    }


    /**
     * The name is stored under PREF_FIRST_NAME.
     */
    public String getName() {
        return preferences.getString(PREF_FIRST_NAME, "");
    }

    public void setName(String name) {
        preferences.edit().putString(PREF_FIRST_NAME, name).apply();
    }

    public String getLatitude() {
        return preferences.getString(PREF_LATITUDE, "");
    }

    public void setLatitude(String latitude) {
        preferences.edit().putString(PREF_LATITUDE, latitude).apply();
    }

    public String getLongitude() {
        return preferences.getString(PREF_LONGITUDE, "");
    }

    public void setLongitude(String longitude) {
        preferences.edit().putString(PREF_LONGITUDE, longitude).apply();
    }

    public void setShowCompanionDialogTutorial(Boolean isShowCompanionDialogTutorial) {
        preferences.edit().putBoolean(PREF_TUTORIAL_COMPANION_DIALOG, isShowCompanionDialogTutorial).apply();
    }

    public Boolean isShowCompanionDialogTutorial() {
        return preferences.getBoolean(PREF_TUTORIAL_COMPANION_DIALOG, false);
    }

    public void setShowOptionTutorial(Boolean isShowOptionTutorial) {
        preferences.edit().putBoolean(PREF_TUTORIAL_OPTION_TUTORIAL, isShowOptionTutorial).apply();
    }

    /**
     * Defaults to true, unlike the other tutorial flag, so the option tutorial counts as pending
     * until false is written.
     */
    public Boolean isShowOptionTutorial() {
        return preferences.getBoolean(PREF_TUTORIAL_OPTION_TUTORIAL, true);
    }

    /**
     * ForceUpdateActivity stores the version info string here when a version check reports an
     * active flag.
     */
    public void setIsTerminated(String isTerminated) {
        preferences.edit().putString(PREF_IS_TERMINATED, isTerminated).apply();
    }

    /**
     * Reports true when the key has never been written.
     */
    public Boolean isTerminated() {
        return preferences.getBoolean(PREF_IS_TERMINATED, true);
    }

    /**
     * Returns an empty string when nothing was cached; ForceUpdateActivity shows the message only
     * when it is non-empty.
     */
    public String getIsTerminatedMessage() {
        return preferences.getString(PREF_IS_TERMINATED_MESSAGE, "");
    }

    public void setIsTerminatedMessage(String isTerminatedMessage) {
        preferences.edit().putString(PREF_IS_TERMINATED_MESSAGE, isTerminatedMessage).apply();
    }

    public String getCompanyName() {
        return preferences.getString(PREF_COMPANY_NAME, "");
    }

    public void setCompanyName(String companyName) {
        preferences.edit().putString(PREF_COMPANY_NAME, companyName).apply();
    }

    /**
     * INSTANCE is created when Holder is first accessed, at the first instance call, and Java runs
     * a class initializer only once even with concurrent callers.
     */
    private static class Holder {
        static final DataManager INSTANCE = new DataManager();
    }
}
