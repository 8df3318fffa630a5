package com.jalvonix.vmsvisitor.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.model.VersionModel;
import com.jalvonix.vmsvisitor.activity.presenter.CheckVersionPresenter;
import com.jalvonix.vmsvisitor.databinding.ActivityGettingStartedBinding;
import com.jalvonix.vmsvisitor.update.ForceUpdateActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.util.Locale;

/**
 * Start screen: shows the app version and checks it with the server. A terminated version goes to
 * the force update screen; otherwise "Get started" goes on to the language screen. Also the screen
 * the app restarts at when a session expires.
 */
public class GettingStartedActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGettingStartedBinding binding;
    private CheckVersionPresenter presenter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background shows behind the whole layout, including while the progress
        // overlay is up.
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_getting_started);
        mContext = GettingStartedActivity.this;
        presenter = new CheckVersionPresenter(this);

        // The label string formats the value from Utils.getVersionInfo into the version text.
        binding.versionTxt.setText(getString(R.string.label_version, Utils.getVersionInfo(mContext)));
        binding.getStartedBtn.setOnClickListener(this);
        checkVersion();
    }

    /**
     * The progress overlay covers the button until the server has answered.
     */
    private void checkVersion() {
        // Without a connection no request starts; the retry button on the no-internet panel runs
        // this check again.
        if (Utils.isInternetAvailable(mContext)) {
            showProgressDialog();
            presenter.checkVersion();
        } else {
            showNoInternetLayout(true);
        }
    }

    public void onCheckVersionSuccess(VersionModel versionModel) {
        dismissProgressDialog();
        // This screen is closed so that going back from the update screen cannot skip the update.
        if ("1".equals(versionModel.getData().getIsActive())) {
            startActivity(new Intent(mContext, ForceUpdateActivity.class));
            finish();
        }
    }

    /**
     * 100 and 500 switch to the timeout and server error layouts; for other codes the screen stays
     * usable (a 400 message has already been shown by the interactor).
     */
    public void onCheckVersionError(String errorBody, int code) {
        dismissProgressDialog();
        if (code == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (code == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty saved language means none has been chosen, so the device locale stays. A saved
        // language that differs from the current locale is applied and the screen restarted, so
        // its strings load again in that language.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() && !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
            restartActivity();
        }
    }

    private void restartActivity() {
        // The same intent is reused, so the restarted screen gets the same extras. Finishing takes
        // the old instance off the back stack.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private void showProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Each show*Layout method shows at most one panel; false returns to the main layout.
     */
    private void showNoInternetLayout(boolean isShow) {
        // The listener is set each time the panel is shown; setting it again only replaces the one
        // already there.
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        showPanel(isShow ? binding.errorLayouts.noInternetLayout : null);
    }

    private void showRequestTimeoutLayout(boolean isShow) {
        binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        showPanel(isShow ? binding.errorLayouts.requestTimeoutLayout : null);
    }

    private void showServerErrorLayout(boolean isShow) {
        binding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        showPanel(isShow ? binding.errorLayouts.serverErrorLayout : null);
    }

    private void showPanel(View panel) {
        // The main layout shows only when no panel is asked for.
        binding.dataLayout.setVisibility(panel == null ? View.VISIBLE : View.GONE);
        // The thank-you layout is in this list so that it is hidden along with the error panels.
        // No caller passes it as the panel to show.
        for (View view : new View[]{binding.errorLayouts.noInternetLayout, binding.errorLayouts.requestTimeoutLayout,
                binding.errorLayouts.serverErrorLayout, binding.errorLayouts.thankYouLayout}) {
            // At most one view in the list ends up visible; a null panel hides them all.
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike the other screens, the retry buttons check the version again, since nothing may go on
     * before the check has passed.
     */
    @Override
    public void onClick(View view) {
        // Get started opens the language screen without finishing this one, so back returns here.
        if (view == binding.getStartedBtn) {
            startActivity(new Intent(mContext, LanguageActivity.class));
        } else if (view == binding.errorLayouts.noInternetConnection.retryInternetButton) {
            // The panel is hidden first; checkVersion may show the no-internet panel again at
            // once.
            showNoInternetLayout(false);
            checkVersion();
        } else if (view == binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
            checkVersion();
        } else if (view == binding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
            checkVersion();
        }
    }
}
