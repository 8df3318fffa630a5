/*
 * Shows the app's update screen. On creation it checks connectivity. Online, it asks the presenter
 * for the current version state behind a progress overlay; offline, it shows the message cached
 * from an earlier check. The public callbacks onCheckVersionSuccess and onCheckVersionError hide
 * the overlay, set the message text and, on a success with an active flag, cache that text through
 * DataManager for later launches. Codes 100 and 500 replace the main layout with a timeout or
 * server-error layout whose retry button, handled in onClick, runs the check again. The update
 * button opens this package's store listing.
 */
package com.jalvonix.vmsvisitor.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.model.VersionModel;
import com.jalvonix.vmsvisitor.activity.presenter.CheckVersionPresenter;
import com.jalvonix.vmsvisitor.databinding.ActivityForceUpdateBinding;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForceUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate, and every view access goes through it, so no method that touches views
     * may run before onCreate assigns it.
     */
    private ActivityForceUpdateBinding binding;
    /**
     * Created in the constructor with this activity, before onCreate runs, so it already exists
     * when checkVersion first calls it.
     */
    private CheckVersionPresenter presenter;
    private Context mContext;
    /**
     * Holds the cached message, refreshed on each offline check and each error callback; it is
     * shown only when non-null and non-empty.
     */
    private String terminatedMessage;

    public ForceUpdateActivity() {
        presenter = new CheckVersionPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_update);

        // mContext must be set before checkVersion below, which reads it for both the connectivity
        // test and DataManager.
        mContext = ForceUpdateActivity.this;
        setTitle(getString(R.string.update));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // Runs last so binding and mContext are ready; the offline branch only updates text and
        // leaves the main layout visible.
        checkVersion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow hides the keyboard and the progress overlay before leaving, and the
            // result of super is still returned for every item.
            Utils.hideSoftKeyboard(this);
            dismissProgressDialog();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkVersion() {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressDialog();
            apiCallCheckVersion();
        } else {
            // Offline, this falls back to the message saved by an earlier successful check; an
            // empty string, the DataManager default, leaves whatever text the layout already
            // holds.
            terminatedMessage = DataManager.instance(mContext).getIsTerminatedMessage();
            if (terminatedMessage != null && !terminatedMessage.isEmpty()) {
                binding.updateMessageTextView.setText(terminatedMessage);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the overlay whenever the screen leaves the foreground means it stays hidden on
        // return, even if the request has not finished.
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public void onClickUpdate(View view) {
        // The market scheme opens the store app directly; if no app handles it, the catch retries
        // with the web listing for the same package name.
        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a separate task; the fallback intent below is built fresh
            // and carries none of these flags.
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            try {
                playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                startActivity(playStoreIntent);
            } catch (ActivityNotFoundException anfe) {
                // Reached only when neither the store app nor any browser can handle a view intent
                // for either URI.
                Utils.displayMessage(mContext, getString(R.string.error_activity_not_found));
            }
        }
    }

    private void apiCallCheckVersion() {
        presenter.checkVersion();
    }

    public void onCheckVersionSuccess(VersionModel versionModel) {
        dismissProgressDialog();
        // The description is always shown; only when isActive equals the string "1" are the
        // version info and that description cached, and that cache is what offline launches and
        // unhandled error codes later display.
        VersionModel.VersionAPIData data = versionModel.getData();
        binding.updateMessageTextView.setText(data.getDescription());
        if (data.getIsActive().equals(String.valueOf(1))) {
            DataManager.instance(mContext).setIsTerminated(Utils.getVersionInfo(mContext));
            DataManager.instance(mContext).setIsTerminatedMessage(data.getDescription());
        }
    }

    public void onCheckVersionError(String errorBody, int code) {
        dismissProgressDialog();
        // Read before the branches so that the last branch can show the cached message.
        terminatedMessage = DataManager.instance(mContext).getIsTerminatedMessage();
        // A 404 body is parsed as JSON and its "message" field is shown; if parsing fails, only a
        // log line is written and the text stays as it was.
        if (code == Constants.CODE_404) {
            try {
                JSONObject jsonObject = new JSONObject(errorBody);
                binding.updateMessageTextView.setText(jsonObject.getString("message"));
            } catch (JSONException e) {
                Log.e("@@", "onSuccess: JSONException");
            }
        } else if (code == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (code == Constants.CODE_500) {
            showServerErrorLayout(true);
        } else {
            // Any other code shows the cached message when one exists, and otherwise changes
            // nothing on screen.
            if (terminatedMessage != null && !terminatedMessage.isEmpty()) {
                binding.updateMessageTextView.setText(terminatedMessage);
            }
        }
    }

    private void showProgressDialog() {
        // The progress indicator is a view toggled between VISIBLE and GONE, not a dialog, so
        // hiding it when it is already hidden is harmless.
        binding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    private void showNoInternetLayout(boolean isShow) {
        // Each show method registers this activity as its retry button's listener on every call,
        // so onClick receives the press whichever path showed the layout.
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);

        // Only one error layout is visible at a time: showing one hides the main layout and every
        // other error layout, including the thank-you layout.
        if (isShow) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        }
    }

    private void showRequestTimeoutLayout(boolean isShow) {
        binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);

        if (isShow) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        }
    }

    private void showServerErrorLayout(boolean isShow) {
        binding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);

        if (isShow) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The retry buttons restore the main layout and check the version again.
     */
    @Override
    public void onClick(View view) {
        // Buttons are matched by reference against the bound views, so a click from any other view
        // falls through all three branches and does nothing.
        if (view == binding.errorLayouts.noInternetConnection.retryInternetButton) {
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
