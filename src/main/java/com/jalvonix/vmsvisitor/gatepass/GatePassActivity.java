/*
 * Shows a visitor's gate pass as HTML in a WebView and prints it on 4x6 media, but only after
 * location permission, location services and a location fix are in place. onStart connects a
 * Google Play services location client. onResume and the retry buttons run
 * checkLocationAndCallAPI, which steps through the internet, location-enabled, permission and
 * settings checks; once all of them pass, it posts updateLocationAndCallApi(true) to send the
 * coordinates cached in DataManager to GetGatePassPresenter. Location callbacks only refresh that
 * cache, and the flags isDialogOn, isSettingChecked and isFromPermission carry state between the
 * callbacks so a pending alert or request is not raised again. A loaded pass enables printing;
 * both the end of a print session on Lollipop and later and a missing pass lead to SplashActivity
 * with a thank-you message in a cleared task.
 */
package com.jalvonix.vmsvisitor.gatepass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityGatePassBinding;
import com.jalvonix.vmsvisitor.gatepass.model.GatePassModel;
import com.jalvonix.vmsvisitor.gatepass.presenter.GetGatePassPresenter;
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
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.util.Locale;

/**
 * Implements the Play services connection and location callbacks, and View.OnClickListener for the
 * retry buttons. The presenter is created in a field initializer with this activity, so it exists
 * before onCreate runs.
 */
public class GatePassActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    private static final String TAG = GatePassActivity.class.getSimpleName();
    ActivityGatePassBinding gatePassBinding;
    private WebView mWebView;
    /**
     * onCreate replaces this default with the Intent extra, so after onCreate it holds either the
     * extra or null.
     */
    private String meetingId = "";
    private String qrCode;
    private String mimeType;
    private String encoding;
    /**
     * Becomes true only when the WebView reports that the pass page has finished loading;
     * onClickPrintGatePass ignores taps until then.
     */
    private boolean onPageFinished = false;
    private GetGatePassPresenter getGatePassPresenter = new GetGatePassPresenter(this);
    private Context mContext;
    /**
     * True while the location alert from showAlert is on screen. checkLocation,
     * checkLocationAndCallAPI, updateLocationAndCallApi and getLocation test it before raising the
     * alert or a permission request.
     */
    private boolean isDialogOn = false;
    /**
     * Set when the Play services settings check passes or its resolution dialog returns OK. Until
     * then checkLocationAndCallAPI runs the settings check instead of the API call, and
     * updateLocationAndCallApi will not call the API.
     */
    private boolean isSettingChecked = false;
    /**
     * Last known fix from the fused provider. The API is sent the coordinates cached in
     * DataManager, not this object.
     */
    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Toggled by checkPermissions: it is true while a permission request launched there is
     * pending, and onResume skips its checks while it is set, because the permission dialog pauses
     * and resumes the activity.
     */
    private boolean isFromPermission = false;
    PrintManager printManager;
    PrintJob printJob;
    //---------------------------------------------------------------------------------------------------------------------
    // Activity Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the bound layout, applies the saved language, reads the meeting id and QR code
        // extras, and builds the location client and request. No network or location work starts
        // here; that begins in onStart and onResume.
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        gatePassBinding = DataBindingUtil.setContentView(this, R.layout.activity_gate_pass);

        mContext = this;
        Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, GatePassActivity.this);
        setTitle(getString(R.string.activity_title_gate_pass));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        }
        // This may be null if the launching Intent has no extra; without a meeting id the QR code is used.
        meetingId = getIntent().getStringExtra(Constants.EXTRA_MEETING_ID);
        qrCode = getIntent().getStringExtra(Constants.EXTRA_QR_CODE);

        // mimeType and encoding are passed to loadDataWithBaseURL when the pass HTML is rendered.
        mimeType = "text/HTML";
        encoding = "UTF-8";
        mWebView = gatePassBinding.gatePassWebView;
        // The client is connected in onStart and disconnected in onStop; each connection triggers
        // onConnected, which calls getLocation.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Asks for high-accuracy updates every 2000 ms and accepts none faster than 2 * 1000 =
        // 2000 ms. Each update only refreshes the cached coordinates through onLocationChanged.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000)
                .setFastestInterval(2 * 1000);
    }


    /**
     * Finishes and relaunches with the same Intent, so the meeting id and QR code extras survive
     * and the layout is rebuilt under the newly applied locale.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Example: a stored language of "fr" on a device whose default language is "en" applies
        // the stored locale and restarts. An empty stored language skips this check entirely.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() && !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, GatePassActivity.this);
            restartActivity();
        }

        // The checks run in order, and the API path starts only when permission is held and
        // location is enabled.
        if (!isFromPermission) {
            if (checkPermissions()) {
                if (checkLocation()) {
                    checkLocationAndCallAPI();
                }
            }
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    //---------------------------------------------------------------------------------------------------------------------
    // Helper Methods

    public void onClickPrintGatePass(View view) {
        // Taps before the page has finished loading are ignored without any message.
        if (onPageFinished) {
            createWebPrintJob(mWebView);
        }
    }

    /**
     * Builds a monochrome print job on the 4x6 index-card media size for the loaded pass. On
     * Lollipop and later the WebView adapter is wrapped, so the end of the print session sends the
     * visitor to SplashActivity. On KitKat the no-argument adapter is printed unwrapped, so
     * finishing the print does not leave this screen. Below KitKat only an error message is shown.
     */
    @TargetApi(19)
    private void createWebPrintJob(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            printManager = (PrintManager) this
                    .getSystemService(Context.PRINT_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e(TAG, "createWebPrintJob: Greater or equal to lollipop");
                // The string given here is the document name the WebView adapter hands to the
                // print framework; "Visitor Pass" below is the print job name.
                PrintDocumentAdapter adapter = new PrintDocumentAdapterWrapper(webView.createPrintDocumentAdapter("Brightfield"));

                PrintAttributes attributes =
                        new PrintAttributes.Builder()
                                .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
                                .setMediaSize(PrintAttributes.MediaSize.NA_INDEX_4X6)
                                .build();

                if (printManager != null) {
                    printJob = printManager.print("Visitor Pass",
                            adapter, attributes);
                }
            } else {
                Log.e(TAG, "createWebPrintJob: Lower than lollipop");
                PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter();

                PrintAttributes attributes =
                        new PrintAttributes.Builder()
                                .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
                                .setMediaSize(PrintAttributes.MediaSize.NA_INDEX_4X6)
                                .build();

                if (printManager != null) {
                    printJob = printManager.print("Visitor Pass",
                            adapter, attributes);
                }
            }
        } else {
            Utils.displayMessage(mContext, getString(R.string.error_version_too_low));
        }

    }

    /**
     * The Up button hides the keyboard, resets the progress layout and goes back. Every item,
     * handled or not, is still passed to the superclass, and its result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideSoftKeyboard(GatePassActivity.this);
                dismissProgressDialog();
                onBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gate in front of the API call. It is entered from onResume, the retry buttons, a granted
     * permission and a passed settings check. It stops at the first unmet condition: no internet
     * shows the no-internet layout, location off shows the location layout and alert, missing
     * permission requests it, and an unchecked settings state starts checkLocationSettings, whose
     * success re-enters here with isSettingChecked true.
     */
    private void checkLocationAndCallAPI() {
        if (Utils.isInternetAvailable(mContext)) {
            if (!isLocationEnabled()) {
                showNoLocationLayout(true);
                if (!isDialogOn) {
                    showNoLocationLayout(true);
                    showAlert();
                }
            } else if (isLocationEnabled() && !Utils.hasPermissions(GatePassActivity.this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(GatePassActivity.this, GatePassActivity.this, Utils.LOCATION_PERMISSION_ARRAY);
            } else if (!isSettingChecked) {
                checkLocationSettings();
            } else if (Utils.isInternetAvailable(mContext)) {
                // The progress layout appears at once, and the API call follows 20 ms later on the
                // main thread through the posted Handler. updateLocationAndCallApi(true) reads
                // whatever coordinates are cached at that moment.
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    updateLocationAndCallApi(true);
                }, 20);
            } else {
                showNoInternetLayout(true);
            }
        } else {
            showNoInternetLayout(true);
        }
    }


    /**
     * Connectivity is checked again at call time, which can be 20 ms after the check in
     * checkLocationAndCallAPI. The mobile number with country code and the country name code come
     * from DataManager.
     */
    private void callGatePassAPI(String latitude, String longitude) {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressDialog();
            DataManager.instance(mContext).getMobileNumber();
            apiCallGatePass(DataManager.instance(mContext).getMobileNumberWithCC(), DataManager.instance(mContext).getUserCountryNameCode(), latitude, longitude);
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallGatePass(String mobileNumber, String userCountryNameCode, String latitude, String longitude) {
        // Without a meeting the pass is looked up by the QR code the QR screens hand on.
        if (meetingId == null && qrCode != null) {
            getGatePassPresenter.getGatePassWithQR(qrCode, latitude, longitude);
            return;
        }
        // This path runs whenever meetingId is non-null, even if a QR code was also passed. It
        // also runs when both are null, and then the presenter receives a null meeting id.
        getGatePassPresenter.getGatePass(mobileNumber, userCountryNameCode, meetingId, latitude, longitude);
    }

    //---------------------------------------------------------------------------------------------------------------------
    // Interface Methods
    @SuppressLint("SetJavaScriptEnabled")
    public void onGetGatePassSuccess(GatePassModel gatePassModel, int statusCode) {
        // Handles a parsed gate-pass response. A non-empty pass is rendered as HTML and enables
        // printing. A missing or empty pass shows a message and returns to SplashActivity five
        // seconds later. When the response has no data object at all, only the progress layout is
        // cleared.
        dismissProgressDialog();
        // gatePassData is null both when the data object is missing and when it carries no pass.
        String gatePassData = gatePassModel.getData() != null ? gatePassModel.getData().getGatepass() : null;
        if (gatePassModel.getData() != null) {
            if (gatePassData != null && !gatePassData.isEmpty()) {
                gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
                gatePassBinding.noGatePassTextLayout.setVisibility(View.GONE);
                mWebView = gatePassBinding.gatePassWebView;
                gatePassBinding.printButton.setVisibility(View.VISIBLE);
                Utils.clickableViews(true, gatePassBinding.printButton);
                mWebView.getSettings().setLoadsImagesAutomatically(true);
                // JavaScript is enabled so that script in the pass HTML can run in the WebView.
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebChromeClient(new MyWebChromeClient(GatePassActivity.this));
                mWebView.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        gatePassBinding.progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        // The only place the flag becomes true, which unlocks printing.
                        onPageFinished = true;
                        gatePassBinding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // On a load error the spinner is hidden, but onPageFinished is not set
                        // here.
                        gatePassBinding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning false keeps link navigation inside this WebView instead of
                        // handing the URL to another app.
                        return false;
                    }
                });

                // The base URL points at the app's asset images folder, so relative image paths in
                // the pass HTML resolve to bundled assets. No history URL is recorded.
                mWebView.loadDataWithBaseURL("file:///android_asset/images/", gatePassData, mimeType, encoding, null);

                mWebView.clearCache(true);
                mWebView.clearHistory();

                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setHorizontalScrollBarEnabled(false);

            } else {
                // Statuses 428 and 401 show the server's own message; any other status shows the
                // generic not-found text.
                if (statusCode == Constants.CODE_428) {
                    gatePassBinding.noGatePassText.setText(gatePassModel.getMessage());
                } else if (statusCode == Constants.CODE_401) {
                    gatePassBinding.noGatePassText.setText(gatePassModel.getMessage());
                } else {
                    gatePassBinding.noGatePassText.setText(getString(R.string.text_gate_pass_not_found));
                }
                gatePassBinding.dataLayout.setVisibility(View.GONE);
                gatePassBinding.noGatePassTextLayout.setVisibility(View.VISIBLE);
                // After 5000 ms the visitor goes to SplashActivity with a thank-you message in a
                // new, cleared task. The isFinishing check skips this if the screen has already
                // closed, for example through the Up button.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        Intent intent = new Intent(GatePassActivity.this, SplashActivity.class);
                        intent.putExtra(Constants.showThankYou, true);
                        // The company name is read when the runnable fires, so the value saved
                        // below from this same response is the one used in the message.
                        intent.putExtra(Constants.THANK_YOU_MESSAGE, String.format(getString(R.string.message_thanks_for_visiting), DataManager.instance(mContext).getCompanyName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, 5000);

            }

            // The company name is saved for every response that has a data object, with or without
            // a pass; the thank-you messages read it later.
            if (gatePassModel.getData().getCompanyName() != null) {
                DataManager.instance(mContext).setCompanyName(gatePassModel.getData().getCompanyName());
            }
        }
    }

    /**
     * Only status 100 and status 500 get a layout with a retry button, the timeout view and the
     * server error view. For any other status the progress layout is cleared and the print button
     * is hidden and disabled, but no error view appears.
     */
    public void onAPIError(String message, int statusCode) {
        dismissProgressDialog();
        gatePassBinding.printButton.setVisibility(View.GONE);
        Utils.clickableViews(false, gatePassBinding.printButton);
        if (statusCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);

        } else if (statusCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }

    /**
     * Hides the pass and location layouts and shows the spinner. Error layouts are left as they
     * are; the retry handlers hide their own view before running the checks again.
     */
    private void showProgressDialog() {
        gatePassBinding.dataLayout.setVisibility(View.GONE);
        gatePassBinding.locationLayout.setVisibility(View.GONE);
        gatePassBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every response path and from onPause and onDestroy, so a paused screen comes back
     * without a stale spinner. It always shows the pass layout again.
     */
    private void dismissProgressDialog() {
        gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
        gatePassBinding.locationLayout.setVisibility(View.GONE);
        gatePassBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * The visibility helpers share one pattern. true shows this error view and hides the pass,
     * location and other error views; false hides every error view and the location view and shows
     * the pass layout again. Each call attaches this activity as the retry button's listener, and
     * onClick tells the buttons apart by identity.
     */
    private void showNoInternetLayout(boolean visible) {
        gatePassBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        if (visible) {
            gatePassBinding.dataLayout.setVisibility(View.GONE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);

        } else {
            gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showNoInternetLayout, for the timeout view shown on status 100.
     */
    private void showRequestTimeoutLayout(boolean visible) {
        gatePassBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        if (visible) {
            gatePassBinding.dataLayout.setVisibility(View.GONE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        } else {
            gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showNoInternetLayout, for the server error view shown on status 500.
     */
    private void showServerErrorLayout(boolean visible) {
        gatePassBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        if (visible) {
            gatePassBinding.dataLayout.setVisibility(View.GONE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);

        } else {
            gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Here the location view is the one toggled. Its retry button belongs to the layoutLocation
     * binding rather than errorLayouts.
     */
    private void showNoLocationLayout(boolean visible) {
        gatePassBinding.layoutLocation.retryLocationButton.setOnClickListener(this);
        if (visible) {
            gatePassBinding.locationLayout.setVisibility(View.VISIBLE);
            gatePassBinding.dataLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            gatePassBinding.dataLayout.setVisibility(View.VISIBLE);
            gatePassBinding.locationLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            gatePassBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each retry clears its own view and then re-enters checkLocationAndCallAPI from the top. A
     * retry therefore repeats every check, not only the step that failed.
     */
    @Override
    public void onClick(View view) {
        if (view == gatePassBinding.errorLayouts.noInternetConnection.retryInternetButton) {
            showNoInternetLayout(false);
            checkLocationAndCallAPI();

        } else if (view == gatePassBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
            checkLocationAndCallAPI();

        } else if (view == gatePassBinding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
            checkLocationAndCallAPI();

        } else if (view == gatePassBinding.layoutLocation.retryLocationButton) {
            showNoLocationLayout(false);
            checkLocationAndCallAPI();
        }
    }


    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Resetting here means a return through onResume starts from the pass layout, before the
        // checks run again.
        dismissProgressDialog();
        super.onPause();
    }

    /**
     * When callApi is false, only the location is cached; this path is used by location callbacks so
     * that a fix does not start a second request. When both coordinates are missing after the
     * settings check, "0.00"/"0.00" is sent. If only one coordinate is missing, the else branch is
     * taken.
     */
    private void updateLocationAndCallApi(boolean callApi) {
        // The API is called only when isSettingChecked is true. Example: with "12.97" and "77.59"
        // cached but the settings check not yet passed, the else branch is taken. There, with
        // location on and permission held, nothing happens and no request is sent.
        String latitude = DataManager.instance(this).getLatitude();
        String longitude = DataManager.instance(this).getLongitude();
        boolean isLatitudeAndLongitudeAvailable = latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
        boolean isLatitudeNull = latitude == null || latitude.isEmpty();
        boolean isLongitudeNull = longitude == null || longitude.isEmpty();
        if (isLatitudeAndLongitudeAvailable && isSettingChecked) {
            if (callApi) {
                callGatePassAPI(latitude, longitude);
            }
        } else if (isLatitudeNull && isLongitudeNull && isSettingChecked) {
            if (callApi) {
                callGatePassAPI("0.00", "0.00");
            }
        } else {
            if (!isLocationEnabled() && !isDialogOn) {
                showNoLocationLayout(true);
                showAlert();
            } else if (isLocationEnabled() && !Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Runs on every connection, including the one onConnectionSuspended starts, and begins the
        // fix.
        getLocation();
    }

    /**
     * Returns true only when location permission is already held. Example: with permission missing
     * and the flag false, it shows the system request, sets the flag and returns false. Called
     * again while permission is still missing, it clears the flag without asking and returns
     * false.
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
     * On KitKat and later it reads the system location mode, and any mode except off counts as
     * enabled; a missing setting counts as disabled. Older versions accept either the GPS or the
     * network provider.
     */
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // KitKat and above
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
    }

    @Override
    public void onStart() {
        // Connecting here pairs with the disconnect in onStop; onConnected then requests the first
        // fix.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once; the onConnected that follows calls getLocation again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is stored as text, so 12.9716 becomes "12.9716". It is then passed on with
        // callApi false, so a stream of updates never sends a request; only the posted call in
        // checkLocationAndCallAPI does.
        DataManager.instance(this).setLatitude(String.valueOf(location.getLatitude()));
        DataManager.instance(this).setLongitude(String.valueOf(location.getLongitude()));
        updateLocationAndCallApi(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the PERMISSION_ALL request code is handled. Permission counts as granted only if
        // every entry in grantResults is granted. An empty array never enters the loop and counts
        // as denied.
        switch (requestCode) {
            case Constants.PERMISSION_ALL:
                boolean isLocationPermissionGranted = false;
                for (int permissionResult : grantResults) {
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        isLocationPermissionGranted = true;
                    } else {
                        isLocationPermissionGranted = false;
                        break;
                    }
                }

                if (isLocationPermissionGranted) {
                    // On a grant, starts the fix and re-enters the check chain, which moves on to
                    // the settings check.
                    getLocation();
                    checkLocationAndCallAPI();
                } else {
                    // The rationale is tested only for the first permission in the array. With
                    // isFromPermission forced to true, checkPermissions takes its clearing branch
                    // and returns without asking again, which leaves the next onResume free to run
                    // the checks.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Utils.LOCATION_PERMISSION_ARRAY[0])) {
                        if (!isFromPermission) {
                            isFromPermission = true;
                        }
                        checkPermissions();

                    } else {
                        boolean isPermissionDialogOn = false;
                        // Otherwise the top activity of the current task is inspected. If it is
                        // the system permission screen, the request is still on screen and no
                        // snackbar is shown.
                        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        ComponentName componentInfo = null;
                        if (mActivityManager != null) {
                            componentInfo = mActivityManager.getRunningTasks(1).get(0).topActivity;
                        }
                        if (componentInfo != null) {
                            if ("com.android.packageinstaller.permission.ui.GrantPermissionsActivity".equals(componentInfo.getClassName())) {
                                //Permission dialog is showing
                                Log.e(TAG, "onRequestPermissionsResult: isPermissionDialogOn ");

                                isPermissionDialogOn = true;
                            }
                        }

                        // The indefinite snackbar stays until its OK action is tapped. That action
                        // opens this app's settings page and clears isFromPermission, so onResume
                        // runs the checks when the user returns.
                        if (!isPermissionDialogOn && !Utils.hasLocationPermissionGranted(this)) {
                            Snackbar.make(gatePassBinding.dataLayout, getResources().getString(R.string.permission_enable_location),
                                    Snackbar.LENGTH_INDEFINITE)
                                    .setActionTextColor(getResources().getColor(R.color.colorPrimary))
                                    .setAction(getString(R.string.ok), view -> {
                                        requestLocationPermissionFromSettings();
                                        isFromPermission = false;

                                    }).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system details page for this app's package, where permissions can be granted by
     * hand; onResume runs again when the user returns.
     */
    public void requestLocationPermissionFromSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Raises the location layout and alert only when location is off and no alert is up. The
     * return value reads the setting again rather than reusing the first result.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled()) {
            if (!isDialogOn) {
                showNoLocationLayout(true);
                showAlert();

            }
        }
        return isLocationEnabled();
    }

    /**
     * Builds a non-cancelable custom dialog, so the visitor must choose Yes or No. Yes opens the
     * system location settings, and onResume runs the checks on return. isDialogOn is set only
     * when the dialog is actually shown, never while the activity is finishing.
     */
    private void showAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        LayoutInflater inflater = this.getLayoutInflater();
        alertDialog.setCancelable(false);

        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        alertDialog.setView(dialogView);

        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button noButton = dialogView.findViewById(R.id.no_button);
        dialogMessage.setText(R.string.message_location_dialog);

        final AlertDialog alert = alertDialog.create();

        yesButton.setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            alert.dismiss();
            isDialogOn = false;

        });


        noButton.setOnClickListener(v -> {
            alert.dismiss();
            // Choosing No still tries to get a location, which sends the flow back through the
            // permission and settings checks. The flag is cleared only after that, so the location
            // it reads does not raise the alert again.
            getLocation();
            isDialogOn = false;
        });

        if (!alert.isShowing() && !isFinishing()) {
            alert.show();
            isDialogOn = true;
        }
    }

    //get current loc

    public void getLocation() {
        // Without fine or coarse permission, it asks for both on Android M and later unless the
        // location alert is up; earlier versions do nothing here. With permission, it starts
        // updates and reads the last known fix, caching it without calling the API. A null fix
        // leaves the cache to onLocationChanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Check Permissions Now
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isDialogOn) {
                    requestPermissions(Utils.LOCATION_PERMISSION_ARRAY, Constants.PERMISSION_ALL);
                }
            }
        } else {
            startLocationUpdates(1);

            if (mGoogleApiClient.isConnected()) {
                mLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
            }
            if (mLocation == null) {
                startLocationUpdates(1);
            } else {

                DataManager.instance(mContext).setLatitude(String.valueOf(mLocation.getLatitude()));
                DataManager.instance(mContext).setLongitude(String.valueOf(mLocation.getLongitude()));
                updateLocationAndCallApi(false);
            }
        }
    }

    protected void startLocationUpdates(int retryCount) {
        // Returns without effect unless fine or coarse location permission is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Retries by recursion, without delay, while the client is not connected. Starting from 1,
        // it checks at most ten times (counts 1 to 10) and then returns without registering;
        // updates then begin only on a later call, such as the one from onConnected.
        if (!mGoogleApiClient.isConnected()) {
            if (retryCount < 10) {
                startLocationUpdates(retryCount + 1);
            }
        } else {
            // Updates are delivered to onLocationChanged on this activity.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    //check location settings

    public void checkLocationSettings() {
        // Asks Play services whether the device settings satisfy the high-accuracy request. On
        // success it starts the fix, marks the settings as checked and re-enters
        // checkLocationAndCallAPI, which now reaches the API step. On a resolvable failure, the
        // answer to the system dialog comes back through onActivityResult; any other failure shows
        // the no-location layout.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            // getLocation runs before the flag is set, so any fix it caches is not yet allowed to
            // trigger the API. The call itself waits for the re-entered chain below.
            getLocation();
            isSettingChecked = true;
            checkLocationAndCallAPI();
        });

        task.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    isSettingChecked = false;
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(GatePassActivity.this, Constants.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Shown on the no-location screen, which offers a retry.
                    showNoLocationLayout(true);
                }
            } else {
                showNoLocationLayout(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than OK for the settings request, or any other request code, takes the
        // else branch and clears isSettingChecked. Both branches try for a fix; the API call still
        // comes only from a later pass through checkLocationAndCallAPI, such as the onResume that
        // follows.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            isSettingChecked = true;
            Toast.makeText(GatePassActivity.this, getString(R.string.message_settings_satisfied), Toast.LENGTH_LONG).show();
            getLocation();
        } else {
            isSettingChecked = false;
            Toast.makeText(GatePassActivity.this, getString(R.string.message_settings_not_satisfied), Toast.LENGTH_LONG).show();
            getLocation();
        }
    }

    /**
     * Overrides nothing, so the WebView gets WebChromeClient's default behavior; it only keeps the
     * context it was given.
     */
    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        MyWebChromeClient(Context ctx) {
            context = ctx;
        }
    }

    /**
     * Forwards each PrintDocumentAdapter callback to the WebView's own adapter and logs it. When
     * the print session ends, it takes the visitor to the thank-you screen.
     */
    @TargetApi(19) private class PrintDocumentAdapterWrapper extends PrintDocumentAdapter {

        private final PrintDocumentAdapter delegate;

        @TargetApi(19)
        PrintDocumentAdapterWrapper(PrintDocumentAdapter adapter) {

            delegate = adapter;
        }

        @Override
        public void onStart() {
            super.onStart();
            // The superclass onStart runs before the delegate's.
            delegate.onStart();
            Log.e(TAG, "onStart:" );
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle metadata) {
            Log.e(TAG, "onLayout:" );
            // Layout is left entirely to the WebView adapter, including paging for the 4x6 media
            // chosen in createWebPrintJob.
            delegate.onLayout(oldAttributes, newAttributes, cancellationSignal,
                    callback, metadata);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            Log.e(TAG, "onWrite:" );
            delegate.onWrite(pages, destination, cancellationSignal, callback);
        }

        /**
         * Called by the print framework when the session ends. The delegate releases its resources
         * first; then SplashActivity starts in a new, cleared task with the thank-you message, and
         * this activity finishes.
         */
        @TargetApi(19)
        @Override
        public void onFinish() {

            delegate.onFinish();
            Log.e(TAG, "onFinish:" );
            Intent intent = new Intent(GatePassActivity.this, SplashActivity.class);
            intent.putExtra(Constants.showThankYou, true);
            // The company name is read when printing ends, so it reflects the value saved from the
            // last gate-pass response.
            intent.putExtra(Constants.THANK_YOU_MESSAGE, String.format(getString(R.string.message_thanks_for_visiting), DataManager.instance(mContext).getCompanyName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

}
