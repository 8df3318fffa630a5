/*
 * Shows the logged-in visitor's profile for editing and saves it before the documents step.
 * onResume fetches the details through GetVisitorPresenter. The result is bound to the layout and
 * kept in visitorDetailsModel, which a successful update forwards to VisitorAttachmentActivity.
 * Next validates the trimmed fields, builds an UpdateVisitorDetailsRequest with the login number
 * and the stored country code, and sends it through UpdateVisitorPresenter. Both requests share
 * the progress overlay, the error panels and the session reset on an authorization failure.
 */
package com.jalvonix.vmsvisitor.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityVisitorDetailsBinding;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsRequest;
import com.jalvonix.vmsvisitor.visitor.presenter.GetVisitorPresenter;
import com.jalvonix.vmsvisitor.visitor.presenter.UpdateVisitorPresenter;

import java.util.Locale;

import org.json.JSONObject;

/**
 * The visitor's profile after the OTP: loads it on every resume, lets the visitor edit it, and on
 * Next validates and saves it, then goes on to the documents screen with the loaded details.
 */
public class VisitorDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityVisitorDetailsBinding binding;
    private Context mContext;
    /**
     * Taken from the launching intent and sent unchanged with the update; it is null if the extra
     * is missing.
     */
    private String mobileNumber;
    /**
     * Stays null until the first successful load. Retry reads it to decide whether to fetch again,
     * and onUpdateVisitorSuccess forwards it to the documents screen.
     */
    private GetVisitorDetailsModel visitorDetailsModel;
    private GetVisitorPresenter getVisitorPresenter = new GetVisitorPresenter(this);
    private UpdateVisitorPresenter updateVisitorPresenter = new UpdateVisitorPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor_details);
        setTitle(getString(R.string.activity_title_visitor_details));
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // The login number is shown read-only as "+CC" and number; it goes back unchanged with the
        // update, with the country the visitor logged in with.
        mobileNumber = getIntent().getStringExtra("mobile_number");
        binding.setMobileNumberCC(DataManager.instance(mContext).getMobileNumberWithCC());
        binding.ccp.setCountryForNameCode(DataManager.instance(mContext).getUserCountryNameCode());
        binding.nextBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored language differs from the current one, the locale is applied and the
        // activity is recreated so its strings reload. The return skips the fetch here, because
        // the new instance's onResume performs it.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(this).getLanguage(), this, this);
            restartActivity();
            return;
        }
        // Reloaded on every resume, so documents changed on the next screen are current when the
        // visitor comes back.
        callGetVisitorDetailsAPI();
    }

    private void callGetVisitorDetailsAPI() {
        if (Utils.isInternetAvailable(mContext)) {
            // The overlay is shown before the call; the success, logout and error callbacks each
            // hide it again.
            showProgressDialog();
            getVisitorPresenter.getVisitorDetails(false);
        } else {
            showErrorLayout(binding.errorLayouts.noInternetLayout);
        }
    }

    public void onGetVisitorSuccess(GetVisitorDetailsModel model) {
        dismissProgressDialog();
        visitorDetailsModel = model;
        binding.setVisitorDetails(model);
        // Forces the binding to apply now, so the fields are filled before the photo views below
        // are adjusted.
        binding.executePendingBindings();
        if (model.getData() != null) {
            // Only the string "1" counts as having companions; null or any other value stores
            // false.
            DataManager.instance(mContext).setHasCompanions("1".equals(model.getData().getHasCompanion()));
            // The photo area only shows a photo the visitor already has; it is taken on the next
            // screen.
            String photo = model.getData().getPhoto();
            boolean hasPhoto = photo != null && !photo.isEmpty();
            binding.devicePicLayout.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
            if (hasPhoto) {
                binding.devicePicTxtLayout.setVisibility(View.GONE);
                binding.devicePicImgLayout.setVisibility(View.VISIBLE);
                binding.devicePicCamera.setVisibility(View.GONE);
                Utils.loadImgFromUrl(binding.devicePicImg, photo);
            }
        }
    }

    /**
     * Nothing on this screen logs out; the presenter routes a logout reply here, and the session
     * then starts over.
     */
    public void onLogoutSuccess(GetVisitorDetailsModel model) {
        dismissProgressDialog();
        restartAtGettingStarted();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextBtn) {
            Utils.hideSoftKeyboard(this);
            if (isVisitorDetailsValidated()) {
                if (Utils.isInternetAvailable(mContext)) {
                    showProgressDialog();
                    // Next stays disabled until the success or error callback re-enables it, so a
                    // double tap cannot send two updates.
                    Utils.clickableViews(false, binding.nextBtn);
                    // The mobile number comes from the intent rather than from a field, and the
                    // country code from the stored login country.
                    updateVisitorPresenter.updateVisitorDetails(new UpdateVisitorDetailsRequest(
                            text(binding.firstNameEdt), text(binding.lastNameEdt), mobileNumber,
                            text(binding.altMobileEdt), DataManager.instance(mContext).getUserCountryNameCode(),
                            text(binding.companyNameEdt), text(binding.websiteEdt), text(binding.locationEdt),
                            text(binding.emailEdt)));
                } else {
                    // Next was not disabled on this path, so the visitor can try again once the
                    // panel is gone.
                    showErrorLayout(binding.errorLayouts.noInternetLayout);
                }
            }
        } else {
            // Retry: hides the panel, and loads the details again if they never arrived.
            showErrorLayout(null);
            // When the details already loaded, a failed update leaves the form filled in, and the
            // visitor simply presses Next again.
            if (visitorDetailsModel == null) {
                callGetVisitorDetailsAPI();
            }
        }
    }

    public void onUpdateVisitorSuccess(UpdateVisitorDetailsModel model) {
        dismissProgressDialog();
        // Re-enabled before leaving, so Next works when the visitor comes back from the documents
        // screen.
        Utils.clickableViews(true, binding.nextBtn);
        Intent attachmentIntent = new Intent(mContext, VisitorAttachmentActivity.class);
        // Forwards the model from the last load, not the values just saved; returning here reloads
        // it in onResume.
        attachmentIntent.putExtra(Constants.visitorDetails, visitorDetailsModel);
        startActivity(attachmentIntent);
    }

    /**
     * 100 shows the timeout panel and 500 the server-error panel; a 401 whose body has hcode and
     * code 401 ends the session and starts over at getting started.
     */
    public void onAPIError(String errorBody, int errorCode) {
        dismissProgressDialog();
        Utils.clickableViews(true, binding.nextBtn);

        // Other codes, including a 401 whose body does not match, show no panel and leave the form
        // visible.
        if (errorCode == Constants.CODE_100) {
            showErrorLayout(binding.errorLayouts.requestTimeoutLayout);
        } else if (errorCode == Constants.CODE_500) {
            showErrorLayout(binding.errorLayouts.serverErrorLayout);
        }

        if (errorCode == Constants.CODE_401) {
            try {
                JSONObject jObjAuto = new JSONObject(errorBody);
                // A body that is not JSON, a missing key or a non-numeric value throws and is
                // caught below, leaving the screen as it is.
                int hCode = Integer.parseInt(jObjAuto.getString("hcode"));
                int code = Integer.parseInt(jObjAuto.getString("code"));
                if (hCode == Constants.CODE_401 && code == Constants.CODE_401) {
                    restartAtGettingStarted();
                }
            } catch (Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + errorBody + "\"");
            }
        }
    }

    /**
     * Clears the task so Back cannot reach earlier screens, then removes the stored visitor id,
     * token and app data before this screen finishes.
     */
    private void restartAtGettingStarted() {
        Intent intent = new Intent(mContext, GettingStartedActivity.class);
        intent.putExtra(Constants.showThankYou, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        DataManager.instance(mContext).removeVisitorId();
        DataManager.instance(mContext).removeToken();
        DataManager.instance(mContext).clearAppData();
        finish();
    }

    /**
     * First and last name are required; the other fields are checked only when filled in. The
     * first failure shows its message, takes the focus and returns false.
     */
    private boolean isVisitorDetailsValidated() {
        // Every value is trimmed, so a field holding only spaces counts as empty.
        String firstName = text(binding.firstNameEdt);
        String lastName = text(binding.lastNameEdt);
        String altMobile = text(binding.altMobileEdt);
        String companyName = text(binding.companyNameEdt);
        String location = text(binding.locationEdt);
        String email = text(binding.emailEdt);
        String website = text(binding.websiteEdt);

        // The order of the checks sets the priority: with an empty first name and a bad email,
        // only the first-name message appears.
        if (firstName.isEmpty()) {
            return refuse(binding.firstNameEdt, R.string.error_no_first_name);
        } else if (!Utils.isValidName(firstName)) {
            return refuse(binding.firstNameEdt, R.string.error_invalid_first_name);
        } else if (lastName.isEmpty()) {
            return refuse(binding.lastNameEdt, R.string.error_no_last_name);
        } else if (!Utils.isValidName(lastName)) {
            return refuse(binding.lastNameEdt, R.string.error_invalid_last_name);
        } else if (!altMobile.isEmpty() && !Utils.isValidMobile(altMobile)) {
            return refuse(binding.altMobileEdt, R.string.error_invalid_alt_mobile);
        } else if (!companyName.isEmpty() && !Utils.isValidCompanyName(companyName)) {
            return refuse(binding.companyNameEdt, R.string.error_invalid_company_name);
        } else if (!location.isEmpty() && !Utils.isValidText(location)) {
            return refuse(binding.locationEdt, R.string.error_invalid_location);
        } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return refuse(binding.emailEdt, R.string.error_invalid_email);
        } else if (!website.isEmpty() && !Patterns.WEB_URL.matcher(website).matches()) {
            return refuse(binding.websiteEdt, R.string.error_invalid_website);
        }
        return true;
    }

    /**
     * Always returns false, so each validation branch can return its result directly.
     */
    private boolean refuse(EditText editText, int messageId) {
        editText.requestFocus();
        Utils.displayMessage(mContext, getString(messageId));
        return false;
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Uses the overlay inside the error layouts, not a dialog.
     */
    private void showProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows one of the no-internet, timeout and server-error panels in place of the form, or, with
     * null, hides them all. Each panel's Retry comes back to onClick.
     */
    private void showErrorLayout(View errorLayout) {
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        binding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        for (View layout : new View[]{binding.errorLayouts.noInternetLayout,
                binding.errorLayouts.requestTimeoutLayout, binding.errorLayouts.serverErrorLayout}) {
            layout.setVisibility(layout == errorLayout ? View.VISIBLE : View.GONE);
        }
        // The form and the navigation are hidden together, so Next cannot be pressed while a panel
        // shows.
        binding.scrollView.setVisibility(errorLayout == null ? View.VISIBLE : View.GONE);
        binding.navigationLayout.setVisibility(errorLayout == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses the original intent so the mobile_number extra survives, and the fresh instance is
     * built with the new locale.
     */
    private void restartActivity() {
        Intent restartIntent = getIntent();
        finish();
        startActivity(restartIntent);
    }
}
