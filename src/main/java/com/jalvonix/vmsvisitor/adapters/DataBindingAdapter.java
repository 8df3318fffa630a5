/*
 * Data binding adapters that split a stored "countrycode-number" string into display parts.
 * setCountryCode shows the part before the first dash, setMobileNumber shows the part after it,
 * and setCompanionNumber shows both joined by a space. When there is no dash, the code defaults to
 * +91. A null or empty value leaves the TextView's existing text untouched.
 */
package com.jalvonix.vmsvisitor.adapters;

import android.databinding.BindingAdapter;
import android.widget.TextView;

public class DataBindingAdapter {

    @BindingAdapter("app:setCountryCode")
    public static void setCountryCode(TextView tv, String codes) {
        if (codes != null && !codes.isEmpty()) {

            if (codes.contains("-")) {
                // "44-7700900" shows "+44". A value without a dash falls back to "+91".
                tv.setText("+" + codes.split("-")[0]);
            } else {
                tv.setText("+91");
            }
        }
    }

    @BindingAdapter("app:setMobileNumber")
    public static void setMobileNumber(TextView tv, String mobile) {
        if (mobile != null && !mobile.isEmpty()) {

            if (mobile.contains("-")) {
                // The limit of -1 keeps a trailing empty part, so "44-" shows an empty number.
                // "44-12-34" shows only "12".
                tv.setText(mobile.split("-", -1)[1]);
            } else {
                tv.setText(mobile);
            }
        }
    }

    @BindingAdapter("app:companionNumber")
    public static void setCompanionNumber(TextView tv, String companionNumber) {
        if (companionNumber != null && !companionNumber.isEmpty()) {
            String number = "";
            String countryCodeMob = "";
            if (companionNumber.contains("-")) {
                // A value ending in a dash, such as "44-", keeps its empty number part.
                String[] parts = companionNumber.split("-", -1);
                countryCodeMob = "+" + parts[0];
                number = parts[1];
            } else {
                countryCodeMob = "+91";
                number = companionNumber;
            }
            if (!countryCodeMob.isEmpty()) {
                // "44-7700" gives "+44 7700", and "98765" gives "+91 98765".
                countryCodeMob = countryCodeMob + " " + number;
            } else {
                countryCodeMob = number;
            }
            tv.setText(countryCodeMob);
        }
    }
}
