/*
 * Reads the stored language code once in onCreate to preselect the Hindi radio button. Every tap
 * on the next button turns the radio state back into a language code, saves it through
 * DataManager, applies it with Utils.setLocale and starts OptionsActivity.
 */
package com.jalvonix.vmsvisitor.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.ActivityLanguageBinding;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

/**
 * Lets the visitor pick English or Hindi; the choice is stored, applied to the resources and the
 * options screen opens.
 */
public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLanguageBinding binding;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        mContext = this;

        // Only Hindi is checked here; any other stored value, including an empty one, leaves the
        // radio buttons as the layout sets them.
        if (Constants.LANGUAGE_CODE_HINDI.equals(DataManager.instance(mContext).getLanguage())) {
            binding.hindiRadio.setChecked(true);
        }
        binding.nextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Anything but a checked Hindi radio counts as English, so a tap never stores an empty
        // code.
        String language = binding.hindiRadio.isChecked() ? Constants.LANGUAGE_CODE_HINDI : Constants.LANGUAGE_CODE_ENGLISH;
        // Saved before the locale is applied, so the onResume checks of later screens compare
        // against this choice.
        DataManager.instance(mContext).setLanguage(language);
        Utils.setLocale(language, mContext, this);
        startActivity(new Intent(mContext, OptionsActivity.class));
    }
}
