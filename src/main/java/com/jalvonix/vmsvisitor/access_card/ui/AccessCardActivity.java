/*
 * Lets a user submit an access card number, but only after internet, location permission, device
 * location and location settings have all been confirmed; the number then goes to the presenter
 * with stored coordinates. checkLocationAndCallAPI is the single gate, and the asynchronous
 * callbacks re-enter it until every check passes: permission result, settings check, settings
 * resolution result, retry buttons and onResume. Location comes from a GoogleApiClient fused
 * provider that connects in onStart. Each fix is written to DataManager, and
 * updateLocationAndCallApi reads it back from there. The flags isDialogOn and isSettingChecked are
 * shared across these callbacks and decide which branch each pass takes.
 */
package com.jalvonix.vmsvisitor.access_card.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.access_card.model.AccessCardModel;
import com.jalvonix.vmsvisitor.access_card.presenter.AccessCardPresenter;
import com.jalvonix.vmsvisitor.databinding.ActivityAccessCardBinding;
import com.jalvonix.vmsvisitor.gatepass.GatePassMeetingsActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the GoogleApiClient callbacks so a connection starts getLocation. As a
 * LocationListener it stores each fix. As an OnClickListener it handles only the retry buttons of
 * the error and location layouts.
 */
public class AccessCardActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {

    private static final String TAG = AccessCardActivity.class.getSimpleName();
    private ActivityAccessCardBinding accessCardBinding;
    private Context mContext;
    /**
     * Trimmed text captured at submit. It outlives the field text, which callAccessCardAPI and
     * onAccessCardError clear, so retries resend this value rather than whatever the field holds.
     */
    private String accessCardNumber;
    /**
     * Built at field initialisation, before onCreate runs; the presenter reports back through
     * onAccessCardSuccess and onAccessCardError.
     */
    private AccessCardPresenter accessCardPresenter = new AccessCardPresenter(this);
    private String qrCode = "";
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Assigned from getLastLocation only while the client is connected; when it is not connected,
     * getLocation reuses whatever an earlier call left here.
     */
    private Location mLocation;
    /**
     * True while the location alert is on screen; checked before raising another alert or, in
     * getLocation, before requesting permissions, so they do not stack.
     */
    private boolean isDialogOn = false;
    /**
     * Becomes true after a successful settings check or a RESULT_OK from its resolution. Until
     * then checkLocationAndCallAPI runs the settings check instead of the API, and
     * updateLocationAndCallApi never calls the API.
     */
    private boolean isSettingChecked = false;
    /**
     * Alternates in checkPermissions, so a request is made only on every other call while
     * permission is missing.
     */
    private boolean isFromPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        accessCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_access_card);

        mContext = this;
        //apply the stored application language
        Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);

        setTitle(getString(R.string.activity_title_access_card));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // Create an instance of GoogleAPIClient.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // High accuracy every 2000 ms. checkLocationSettings reuses this request, so the device
        // settings are judged against high accuracy.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000)
                .setFastestInterval(2000);
    }

    /**
     * Not a dialog: hides the form and location layout and shows the inline progress layout. The
     * network error layouts are left as they are.
     */
    private void showProgressDialog() {
        accessCardBinding.scrollView.setVisibility(View.GONE);
        accessCardBinding.locationLayout.setVisibility(View.GONE);
        accessCardBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the form and hides progress; it is called by both API callbacks before any error
     * layout is chosen.
     */
    private void dismissProgressDialog() {

        accessCardBinding.scrollView.setVisibility(View.VISIBLE);
        accessCardBinding.locationLayout.setVisibility(View.GONE);
        accessCardBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Rebinds the retry listener on every call. show=true hides the form and every other error
     * layout, including the thank-you layout; false restores the form.
     */
    private void showNoInternetLayout(boolean show) {

        accessCardBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);

        if (show) {
            accessCardBinding.scrollView.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        } else {
            accessCardBinding.scrollView.setVisibility(View.VISIBLE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.thankYouLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showNoInternetLayout, for the timeout layout; neither branch touches the
     * thank-you layout.
     */
    private void showRequestTimeoutLayout(boolean show) {

        accessCardBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);

        if (show) {
            accessCardBinding.scrollView.setVisibility(View.GONE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        } else {
            accessCardBinding.scrollView.setVisibility(View.VISIBLE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the server error layout; onClick hides it again when its retry button is
     * pressed.
     */
    private void showServerErrorLayout(boolean show) {

        accessCardBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);

        if (show) {
            accessCardBinding.scrollView.setVisibility(View.GONE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            accessCardBinding.scrollView.setVisibility(View.VISIBLE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * While this layout is visible, onResume presses its retry button, so returning from location
     * settings resubmits automatically.
     */
    private void showNoLocationLayout(boolean show) {

        accessCardBinding.layoutLocation.retryLocationButton.setOnClickListener(this);

        if (show) {
            accessCardBinding.locationLayout.setVisibility(View.VISIBLE);
            accessCardBinding.scrollView.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            accessCardBinding.scrollView.setVisibility(View.VISIBLE);
            accessCardBinding.locationLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            accessCardBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty input only shows a message. Otherwise matches() must accept the whole trimmed string
     * against Constants.FIELD_PATTERN, a partial match is not enough, and only then does the
     * location and network chain start.
     */
    public void onClickAccessCard(View view) {
        Utils.hideSoftKeyboard(this);
        accessCardNumber = accessCardBinding.accessCardEdt.getText().toString().trim();
        if (accessCardNumber == null || accessCardNumber.isEmpty()) {

            Utils.displayMessage(mContext, getString(R.string.error_empty_access_card_number));

        } else {
            // The pattern is compiled again on every submit.
            Pattern pattern = Pattern.compile(Constants.FIELD_PATTERN);
            Matcher matcher = pattern.matcher(accessCardNumber);
            if (!matcher.matches()) {

                Utils.displayMessage(mContext, getString(R.string.error_invalid_access_card_number));
                return;
            }
            checkLocationAndCallAPI();

        }
    }

    /**
     * Re-checks internet because location callbacks may reach this some time after the first
     * check. The mobile number and country code are read from DataManager at call time.
     */
    private void callAccessCardAPI(String latitude, String longitude) {

        // To get users mobile number
        String userMobileNumber = DataManager.instance(this).getMobileNumberWithCC();

        // To get users country name code
        String countryCode = DataManager.instance(this).getUserCountryNameCode();

        if (Utils.isInternetAvailable(mContext)) {
            // Submit stays disabled until a presenter callback or onResume re-enables it. The
            // field is cleared now, but accessCardNumber keeps the value for retries.
            Utils.clickableViews(false, accessCardBinding.submitBtn);
            accessCardBinding.accessCardEdt.setText("");
            showProgressDialog();
            apiCallAccessCard(accessCardNumber, userMobileNumber, countryCode, latitude, longitude);
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallAccessCard(String accessCardNumber, String userMobileNumber, String countryCode, String latitude, String longitude) {

        accessCardPresenter.addAccessCardNumber(accessCardNumber, userMobileNumber, countryCode, latitude, longitude);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow hides the keyboard and goes back, yet still falls through to super for the
        // return value.
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Each retry hides its own error layout and reruns the full check chain, which ends by
        // sending the saved accessCardNumber, not the now-empty field.
        if (v == accessCardBinding.errorLayouts.noInternetConnection.retryInternetButton) {

            showNoInternetLayout(false);
            checkLocationAndCallAPI();

        } else if (v == accessCardBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {

            showRequestTimeoutLayout(false);
            checkLocationAndCallAPI();

        } else if (v == accessCardBinding.errorLayouts.serverError.retryServerErrorButton) {

            showServerErrorLayout(false);
            checkLocationAndCallAPI();

        } else if (v == accessCardBinding.layoutLocation.retryLocationButton) {

            showNoLocationLayout(false);
            // The location retry re-clicks submit only when a card number was captured earlier,
            // putting it back in the field that an API error cleared. Otherwise it just restores
            // the form.
            if (accessCardNumber != null && !accessCardNumber.isEmpty()) {
                accessCardBinding.accessCardEdt.setText(accessCardNumber);
                accessCardBinding.submitBtn.performClick();
            }

        }
    }

    /**
     * Restores the form, re-enables submit and clears and focuses the field before picking an
     * error layout.
     */
    public void onAccessCardError(String message, int statusCode) {

        dismissProgressDialog();
        Utils.clickableViews(true, accessCardBinding.submitBtn);
        accessCardBinding.accessCardEdt.setText("");
        accessCardBinding.accessCardEdt.requestFocus();

        // 100: request timeout, 500: server error
        if (statusCode == Constants.CODE_100) {

            // Any status other than these two, say 404, leaves only the restored form with nothing
            // shown about the error.
            showRequestTimeoutLayout(true);

        } else if (statusCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }

    /**
     * Shows the server's message and opens GatePassMeetingsActivity. This activity is not
     * finished, so back returns to the form.
     */
    public void onAccessCardSuccess(AccessCardModel accessCardInfoModel) {

        dismissProgressDialog();
        Utils.clickableViews(true, accessCardBinding.submitBtn);

        Utils.displayMessage(mContext, accessCardInfoModel.getMessage());
        startActivity(new Intent(this, GatePassMeetingsActivity.class));
    }

    @Override
    protected void onResume() {

        // Runs before super.onResume. A visible location layout means an earlier pass stopped for
        // location, for example after the alert's Yes opened settings, so the retry is replayed.
        if (accessCardBinding.locationLayout.getVisibility() == View.VISIBLE) {
            accessCardBinding.layoutLocation.retryLocationButton.performClick();
        }
        Utils.clickableViews(true, accessCardBinding.submitBtn);
        super.onResume();
    }

    /**
     * Gate order: internet, permission, location on, settings checked, then progress and the API
     * call. A failing gate asks the user or shows a layout and stops. For example, a first submit
     * with everything on goes to checkLocationSettings; its success sets isSettingChecked and
     * calls back here, now reaching updateLocationAndCallApi(true).
     */
    private void checkLocationAndCallAPI() {

        Utils.hideSoftKeyboard(this);

        // Check internet available or not
        if (Utils.isInternetAvailable(mContext)) {
            // Check permission enable or not for location
            if (!Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
            } else {
                // location check enable or not if not enable than show location enable dialog
                if (!isLocationEnabled()) {
                    // The layout is shown whether or not the alert is already up; the alert itself
                    // is raised only once.
                    showNoLocationLayout(true);
                    if (!isDialogOn) {
                        showNoLocationLayout(true);
                        showAlert();
                    }
                } else if (!isSettingChecked) {
                    // So check gps setting is on or off
                    checkLocationSettings();
                }
                // All are enable than call access card api
                else if (Utils.isInternetAvailable(mContext)) {
                    showProgressDialog();
                    updateLocationAndCallApi(true);
                } else {
                    showNoInternetLayout(true);
                }
            }
        } else {
            showNoInternetLayout(true);
        }
    }

    /**
     * Reads the stored coordinates back as strings. "Found" needs both to be non-empty and "not
     * found" needs both to be empty. With latitude "12.9" and longitude "", neither holds, so when
     * location is on and permission is granted nothing happens. Location callbacks pass false, so
     * they can only raise the alert or request permission.
     */
    private void updateLocationAndCallApi(boolean isCallApi) {

        // get stored latitude and longitude
        String latitude = DataManager.instance(this).getLatitude();
        String longitude = DataManager.instance(this).getLongitude();
        boolean isLatLongFound = latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
        boolean isLatLongNotFound = (latitude == null || latitude.isEmpty()) && (longitude == null || longitude.isEmpty());

        if (isLatLongFound && isSettingChecked) { // if latitude and longitude is found and gps setting is on than call api with lati and longi

            if (isCallApi) {
                //Call access card api
                callAccessCardAPI(latitude, longitude);
            }

        } else if (isLatLongNotFound && isSettingChecked) { //if latitude and longitude is not found and gps setting is on than call api with zero lati and long

            if (isCallApi) {
                //Call access card api
                callAccessCardAPI("0.00", "0.00");
            }

        } else if (!isLocationEnabled() && !isDialogOn) { // Check gps setting on or off
            showNoLocationLayout(true);
            showAlert();
        } else if (isLocationEnabled() && !Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) { // check permission enable or not
            Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
        }
    }

    /**
     * Returns true only when permission is already granted. Otherwise it returns false; the first
     * missing call requests permission and the next only resets the flag.
     */
    private boolean checkPermissions() {
        if (!Utils.hasLocationPermissionGranted(this)) {

            if (!isFromPermission) {
                isFromPermission = true;
                Utils.checkPermissions(mContext, this, Utils.LOCATION_PERMISSION_ARRAY);
            } else {
                isFromPermission = false;
            }
            return false;
        }
        return true;
    }

    /**
     * API 19 and up read the secure LOCATION_MODE setting, where any mode other than off counts
     * and a missing setting gives false. Older versions accept either the GPS or the network
     * provider.
     */
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
    }

    @Override
    public void onStart() {
        // Connects before super.onStart; the matching disconnect is in onStop.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Raises the layout and alert when location is off and no alert is up, then reads the setting
     * again for the return value.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled() && !isDialogOn) {
            showNoLocationLayout(true);
            showAlert();
        }
        return isLocationEnabled();
    }

    private void showAlert() {

        // Not cancelable, so it can only close through Yes or No, and each of those resets
        // isDialogOn. Choosing No still tries getLocation with whatever providers are on; the flag
        // is reset only after that, so the location it reads does not raise the alert again.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        dialog.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.custom_dialog, null);
        dialog.setView(dialogLayout);
        TextView dialogMessage = dialogLayout.findViewById(R.id.dialog_message);
        final Button yesButton = dialogLayout.findViewById(R.id.yes_button);
        Button noButton = dialogLayout.findViewById(R.id.no_button);
        dialogMessage.setText(R.string.message_location_dialog);
        final AlertDialog alert = dialog.create();
        yesButton.setOnClickListener(view -> {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            alert.dismiss();
            isDialogOn = false;

        });
        noButton.setOnClickListener(view -> {
            alert.dismiss();
             getLocation();
             isDialogOn = false;

        });
        // isDialogOn is set only when the dialog really shows, so a finishing activity leaves the
        // flag false.
        if(!alert.isShowing() && !isFinishing()){
            alert.show();
        isDialogOn = true;}

    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "MissingPermission"})
    public void getLocation() {
        // Needs neither fine nor coarse to be granted to take the request branch. The request is
        // made only on API 23 and up while no alert is showing, and its answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDialogOn) {
                requestPermissions(Utils.LOCATION_PERMISSION_ARRAY, Constants.PERMISSION_ALL);
            }
        } else {
            // Registers for updates first, so a fix can still arrive through onLocationChanged
            // when getLastLocation gives null.
            startLocationUpdates(1);

            if (mGoogleApiClient.isConnected()) {
                mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }

            if (mLocation == null) {
                startLocationUpdates(1);
            } else {
                // Coordinates are stored as String.valueOf text, which updateLocationAndCallApi
                // later checks only for emptiness.
                DataManager.instance(mContext).setLatitude(String.valueOf(mLocation.getLatitude()));
                DataManager.instance(mContext).setLongitude(String.valueOf(mLocation.getLongitude()));
                updateLocationAndCallApi(false);
            }

        }
    }

    @SuppressWarnings("MissingPermission")
    protected void startLocationUpdates(int count) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            return;
        }
        if (count < 10) {
            startLocationUpdates(count + 1);
        }
    }

    public void checkLocationSettings() {
        // Asks the settings client whether current device settings satisfy mLocationRequest.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            // getLocation runs before the flag is set, so its updateLocationAndCallApi(false)
            // still sees isSettingChecked false. Re-entering the check chain afterwards reaches
            // the API branch.
            getLocation();
            isSettingChecked = true;
            checkLocationAndCallAPI();
        });
        task.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    // The resolution shows a system prompt whose answer returns to
                    // onActivityResult with REQUEST_CHECK_SETTINGS.
                    isSettingChecked = false;
                    ((ResolvableApiException) e).startResolutionForResult(this, Constants.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException ignored) {
                    // If the prompt cannot be sent, or the failure cannot be resolved, the user
                    // only gets the no-location layout.
                    showNoLocationLayout(true);
                }
            } else {
                showNoLocationLayout(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field still holds the number here, because the text is cleared only once the API
        // call starts. After 50 ms a location fetch runs and submit is pressed again, so
        // validation starts over. Any other request code or result clears the flag and shows a
        // toast.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            isSettingChecked = true;
            Utils.clickableViews(false, accessCardBinding.submitBtn);
            accessCardNumber = accessCardBinding.accessCardEdt.getText().toString().trim();
            if (accessCardNumber != null && !accessCardNumber.isEmpty()) {
                new Handler().postDelayed(() -> {
                    getLocation();
                    accessCardBinding.submitBtn.performClick();
                }, 50);
            } else {
                getLocation();
            }
        } else {
            isSettingChecked = false;
            Toast.makeText(this, getString(R.string.message_settings_not_satisfied), Toast.LENGTH_LONG).show();
            getLocation();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Fires after the connect in onStart, so every start of this activity fetches a location.
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once on suspension; a later onConnected fetches a location again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update, about every 2 s while registered, overwrites the stored coordinates; the
        // check that follows never calls the API.
        DataManager.instance(AccessCardActivity.this).setLatitude(String.valueOf(location.getLatitude()));
        DataManager.instance(AccessCardActivity.this).setLongitude(String.valueOf(location.getLongitude()));
        updateLocationAndCallApi(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Counts as granted only if every entry is granted. An empty grantResults array, as for a
        // cancelled request, stays false; fine granted with coarse denied also gives false.
        if (requestCode == Constants.PERMISSION_ALL) {
            boolean isPermissionGreanted = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    isPermissionGreanted = true;
                } else {
                    isPermissionGreanted = false;
                    break;
                }
            }
            if (isPermissionGreanted) {
                // On grant a location is fetched, submit is disabled and the field text is
                // re-read; a non-empty field is resubmitted through validation.
                getLocation();
                Utils.clickableViews(false, accessCardBinding.submitBtn);
                accessCardNumber = accessCardBinding.accessCardEdt.getText().toString().trim();
                getLocation();
                if (accessCardNumber != null && !accessCardNumber.isEmpty())
                    accessCardBinding.submitBtn.performClick();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Utils.LOCATION_PERMISSION_ARRAY[0])) {
                checkLocationAndCallAPI();
            } else {
                ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

                boolean isPermissionDialogOn = false;

                if (mngr != null) {
                    // Compares the top activity of the current task with the platform's permission
                    // dialog class by name. While that dialog is on top, no snackbar is shown.
                    List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
                    ComponentName componentInfo = taskList.get(0).topActivity;
                    if (componentInfo != null && "com.android.packageinstaller.permission.ui.GrantPermissionsActivity".equals(componentInfo.getClassName())) {
                        isPermissionDialogOn = true;
                        Log.e(TAG, "onRequestPermissionsResult: isPermissionDialogOn ");
                    }
                }

                if (!isPermissionDialogOn) {
                    if (!Utils.hasLocationPermissionGranted(this)) {
                        // The snackbar stays until pressed. OK opens app settings if permission is
                        // still missing; otherwise it reruns the check chain.
                        Snackbar.make(accessCardBinding.scrollView, getResources().getString(R.string.permission_enable_location), Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.colorPrimary)).setAction(getString(R.string.ok), view -> {
                            if (!Utils.hasLocationPermissionGranted(mContext)) {
                                requestLocationPermissionFromSettings();
                            } else {
                                checkLocationAndCallAPI();
                            }
                        }).show();
                    }
                }
            }
        }
    }

    /**
     * Opens this app's system details page from a package: URI. Nothing waits for a result, so
     * only onResume reacts when the user comes back.
     */
    public void requestLocationPermissionFromSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
