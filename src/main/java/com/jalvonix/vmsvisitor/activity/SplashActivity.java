package com.jalvonix.vmsvisitor.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.ActivitySplashBinding;
import com.jalvonix.vmsvisitor.utils.Constants;

/**
 * The launcher: shows the branding, or the thank-you message when a visit has ended, for a short
 * pause and then goes on to the getting started screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * In milliseconds, so the pause lasts three seconds.
     */
    private static final long SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The action bar is null under a theme without one, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Set by the screens that end a visit; the message is already formatted with the company
        // name.
        if (getIntent().getBooleanExtra(Constants.showThankYou, false)) {
            // The text comes straight from the extra; a missing extra leaves the text empty.
            binding.errorLayouts.thankYou.thankYouText.setText(getIntent().getStringExtra(Constants.THANK_YOU_MESSAGE));
            binding.errorLayouts.thankYouLayout.setVisibility(View.VISIBLE);
        }

        // The isFinishing check skips this if the user has already left.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                startActivity(new Intent(SplashActivity.this, GettingStartedActivity.class));
                // Finishing keeps back on the next screen from returning to the splash.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
