/*
 * Runs a camera QR scanner for the gate-pass flow and sends the first decoded code to the host
 * activity's access card dialog. Each onResume checks the camera permission, unless the
 * isFromPermission flag says the resume follows a permission result. With permission,
 * initialiseOrResumeCapture builds or resumes the CaptureManager and starts a one-shot decode on
 * the scanner view. Denials lead to Snackbars that ask again or open the app's settings screen.
 * The manual-entry button opens the manual fragment and drops the capture, so a fresh one is built
 * on return.
 */
package com.jalvonix.vmsvisitor.gatepass.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.FragmentQrCodeScannerBinding;
import com.jalvonix.vmsvisitor.gatepass.GatePassMainActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.util.List;

public class QRFragment extends Fragment implements View.OnClickListener {

    private FragmentQrCodeScannerBinding binding;
    /**
     * Set only in onRequestPermissionsResult after a denial and cleared in onPause or from the
     * settings Snackbar; while true, onResume skips the permission check so the resume that
     * follows the system dialog does not prompt again at once.
     */
    private boolean isFromPermission = false;

    private String qrCode = "";
    private Button yesButton, noButton;
    private TextView dialogMessage;

    /**
     * Null until the first resume with permission, and set back to null by the manual-entry click;
     * most capture calls in this class test it for null first.
     */
    CaptureManager capture;

    /**
     * Kept from onCreateView so initializeFromIntent can restore capture state that
     * onSaveInstanceState stored in the bundle.
     */
    Bundle savedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack(); // return to the previous fragment
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The camera is released whenever the fragment leaves the foreground, and the flag is
        // cleared so the next ordinary resume checks permission again.
        if (capture != null) {
            capture.onPause();
        }
        isFromPermission = false;
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_scanner, container, false);
        View v = binding.getRoot();
        // Stored before init() so the later capture setup in initialiseOrResumeCapture can read
        // it.
        this.savedInstanceState = savedInstanceState;
        init();
        return v;
    }

    /**
     * Initialisation
     */
    private void init() {
        binding.manuallyAddButton.setOnClickListener(this);
        // An empty status text removes the scanner's default prompt over the preview.
        binding.zxingBarcodeScanner.setStatusText("");
        /**
         * setting title of this fragment in toolbar from arguments
         */
        if (getArguments() != null) {
            String title = getArguments().getString(Constants.TITLE);
            getActivity().setTitle(title);
        }

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.manually_add_button) {
            ((GatePassMainActivity) getActivity()).openManualQRCodeFragment();
            // Dropping the manager makes the next initialiseOrResumeCapture build and initialise a
            // new one instead of resuming this one.
            capture = null;
        }
    }

    private Boolean checkPermissionsAndOpenCamera() {

        if (!Utils.hasPermissions(getActivity(), Utils.CAMERA_PERMISSION_ARRAY)) {
            if (!Utils.hasCameraPermissionGranted(getActivity())) {
                Utils.checkPermissions(getActivity(), this, Utils.CAMERA_PERMISSION_ARRAY);
                return false;
            } else if (Utils.hasCameraPermissionGranted(getActivity()) && shouldShowRequestPermissionRationale(Utils.CAMERA_PERMISSION_ARRAY[0])) {
                // Reached only when hasPermissions fails but hasCameraPermissionGranted passes and
                // a rationale would be shown; it returns true without starting capture, and
                // onResume then handles the manager itself.
                return true;
            } else if (!shouldShowRequestPermissionRationale(Utils.CAMERA_PERMISSION_ARRAY[0])) {

                // No rationale means the user chose not to be asked again, so only the settings
                // screen can grant the camera; tapping OK opens it.
                Snackbar.make(binding.layoutMain, getResources().getString(
                        R.string.enable_camera_permission),
                        Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.ok), view -> {
                            requestCameraPermissionFromSettings();
                            isFromPermission = false;
                        })
                        .show();

                return false;
            } else {
                // Remaining case: a rationale is due but the camera check failed, so the
                // permission is requested directly.
                Utils.requestCameraPermission(this);
                return false;
            }
        } else {
            // Only this branch starts scanning from inside the check.
            initialiseOrResumeCapture();
            return true;
        }
    }

    private void initialiseOrResumeCapture() {
        // First use: the manager is built on the scanner view, initialised from the activity
        // intent and the saved bundle, and told to decode before a single scan is started; later
        // calls only resume the camera and rescan.
        if (capture == null) {
            // 1. initialize it
            capture = new CaptureManager(getActivity(), binding.zxingBarcodeScanner);

            // 2. call CaptureManager's methods (required!)
            capture.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
            capture.decode();
            scanQrCode();
        } else {
            capture.onResume();
            scanQrCode();
        }
    }

    public void scanQrCode() {

        // decodeSingle reports only the first result, so scanQrCode must be called again after
        // each resume to scan another code.
        binding.zxingBarcodeScanner.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Log.d("barcodeResult:@@@", " " + result.toString().trim());
                // The trimmed text becomes the code; the camera is paused before the dialog opens,
                // so the preview stops behind it.
                qrCode = result.toString().trim();
                capture.onPause(); //hide camera

                ((GatePassMainActivity) getActivity()).showAccessCardDialog(getString(R.string.message_access_card_dialog), qrCode);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the capture's own state into the bundle that initializeFromIntent reads when the
        // view is rebuilt.
        if (capture != null)
            capture.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        if (!isFromPermission) {
            if (checkPermissionsAndOpenCamera()) {
                // When the check returns true, an existing manager is resumed and a decode
                // started; otherwise a new manager is created here without initialising or
                // decoding.
                if (capture != null) {
                    capture.onResume();
                    scanQrCode();
                } else {
                    capture = new CaptureManager(getActivity(), binding.zxingBarcodeScanner);
                }
            }
        }
        super.onResume();
    }

    private void resumeQRCodeScanner() {
        if (!Utils.hasCameraPermissionGranted(getActivity())) {
            Utils.requestCameraPermission(getActivity());
        } else {
            if (capture != null) {
                capture.onResume();
                scanQrCode();
            } else {
                capture = new CaptureManager(getActivity(), binding.zxingBarcodeScanner);
            }
        }
    }

    private void showNoInternetLayout(boolean visible) {
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        if (visible) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSION_ALL:
                // Starts false, so an empty grantResults counts as not granted. Example: {GRANTED,
                // DENIED} ends false at the break; {GRANTED} ends true.
                boolean allgranted = false;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        allgranted = true;
                    } else {
                        allgranted = false;
                        break;
                    }
                }
                // On full grant nothing starts here; the resume that follows runs the check, which
                // now opens the camera.
                if (allgranted) {
                    return;
                }

                // Set before any branch so the onResume after the permission dialog skips its own
                // check and does not ask again.
                isFromPermission = true;
                if (shouldShowRequestPermissionRationale(Utils.CAMERA_PERMISSION_ARRAY[0])) {
                    // Denied once: the reason is shown, and the camera is asked for again only
                    // when the user taps OK.
                    Snackbar.make(binding.layoutMain, getResources().getString(
                            R.string.enable_camera_permission),
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.ok), view -> checkPermissionsAndOpenCamera())
                            .show();
                } else if (!Utils.hasPermissions(getActivity(), Utils.CAMERA_PERMISSION_ARRAY)) {
                    // No rationale and still no permission: the user blocked further prompts, so
                    // OK opens the settings screen. If the permission is present, capture starts
                    // directly instead.
                    Snackbar.make(binding.layoutMain, getResources().getString(
                            R.string.enable_camera_permission),
                            Snackbar.LENGTH_INDEFINITE).setActionTextColor(Color.RED)
                            .setAction(getString(R.string.ok), view -> {
                                requestCameraPermissionFromSettings();
                                isFromPermission = false;
                            })
                            .show();
                } else
                    initialiseOrResumeCapture();
                break;
        }
    }

    private void requestCameraPermissionFromSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name opens its own details page in system
        // settings.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }
}
