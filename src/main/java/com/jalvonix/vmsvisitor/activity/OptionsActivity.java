/*
 * Copies the stored tutorial flag into the layout's isTutorial variable, and clears the flag for
 * good once the overlay is dismissed. Each of the three option views maps to a Constants extra,
 * which is saved before LoginActivity starts. On every resume, the saved language is compared with
 * the default locale; when they differ it is applied and the screen restarts with its own intent.
 */
package com.jalvonix.vmsvisitor.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.ActivityOptionsBinding;
import com.jalvonix.vmsvisitor.login.LoginActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.util.Locale;

/**
 * Schedule a meeting, gate pass or exit. The choice is stored and the login screen opens; the
 * first visit shows a tutorial overlay until it is tapped.
 */
public class OptionsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityOptionsBinding binding;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_options);
        mContext = this;

        // The stored flag is read on each creation, so the overlay keeps returning until
        // onClickExitTutorial has run once.
        binding.setIsTutorial(DataManager.instance(mContext).isShowOptionTutorial());
        binding.scheduleMeetingTxt.setOnClickListener(this);
        binding.gatePassTxt.setOnClickListener(this);
        binding.exitTxt.setOnClickListener(this);
    }

    /**
     * The stored flag is cleared first so later creations skip the overlay, then the overlay is
     * hidden on this screen too.
     */
    public void onClickExitTutorial(View view) {
        DataManager.instance(mContext).setShowOptionTutorial(false);
        binding.setIsTutorial(false);
    }

    @Override
    public void onClick(View v) {
        String option;
        // Any view other than gate pass or exit, here the schedule meeting text, falls through to
        // the meeting option.
        if (v == binding.gatePassTxt) {
            option = Constants.EXTRA_GATE_PASS;
        } else if (v == binding.exitTxt) {
            option = Constants.EXTRA_EXIT;
        } else {
            option = Constants.EXTRA_MEETING;
        }
        DataManager.instance(mContext).setOption(option);
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty saved language means none has been chosen yet, so the device locale is kept and
        // nothing restarts.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() && !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
            restartActivity();
        }
    }

    private void restartActivity() {
        // Restarting with the same intent rebuilds the screen, so its text is loaded again after
        // the locale change, while finish removes the old copy from the back stack.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
