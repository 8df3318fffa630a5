package com.jalvonix.vmsvisitor.ccp;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalvonix.vmsvisitor.R;

/**
 * The app's own country code picker: shows the chosen country and opens a list of R.array.countries on tap.
 */
public class CountryCodePicker extends AppCompatTextView {

    /**
     * Each entry is "ISO code|phone code|name"; the first one (India) is the default.
     */
    private final String[] countries;
    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is read once. It must hold at least one entry, because select(0) runs next.
        countries = getResources().getStringArray(R.array.countries);
        setOnClickListener(v -> showCountryList());
        // The first entry is the default until setCountryForNameCode or a tap picks another.
        select(0);
    }

    /**
     * Phone code without "+", e.g. "91".
     */
    public String getSelectedCountryCode() {
        return field(selected, 1);
    }

    /**
     * ISO name code, e.g. "IN".
     */
    public String getSelectedCountryNameCode() {
        return field(selected, 0);
    }

    /**
     * Selects the country with this ISO name code; an unknown code keeps the current one.
     */
    public void setCountryForNameCode(String nameCode) {
        for (int i = 0; i < countries.length; i++) {
            // The match ignores case. A null or unknown code matches nothing, and the selection
            // stays.
            if (field(i, 0).equalsIgnoreCase(nameCode)) {
                select(i);
                return;
            }
        }
    }

    private void showCountryList() {
        String[] names = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            // Each list row reads as name with the phone code, e.g. "India (+91)".
            names[i] = field(i, 2) + " (+" + field(i, 1) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_select_country)
                .setItems(names, (dialog, which) -> select(which))
                .show();
    }

    private void select(int index) {
        selected = index;
        // The picker shows name code and phone code, e.g. "IN +91".
        setText(field(index, 0) + " +" + field(index, 1));
    }

    private String field(int index, int part) {
        // The bar is escaped because split takes a regex. Each entry needs all three parts, or a
        // higher part index throws.
        return countries[index].split("\\|")[part];
    }
}
