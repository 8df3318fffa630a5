package com.jalvonix.vmsvisitor.gatepass;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.access_card.ui.AccessCardActivity;
import com.jalvonix.vmsvisitor.gatepass.fragments.QRFragment;
import com.jalvonix.vmsvisitor.gatepass.fragments.QRManuallyFragment;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

/**
 * Hosts the QR screens of the gate pass option: the camera scanner first, the manual entry on top
 * of it (back returns to the scanner). A scanned code is answered with the access card question.
 */
public class GatePassMainActivity extends AppCompatActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the first fragment is added, so the titles that withTitle reads through
        // getString come out in the chosen language.
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        DataBindingUtil.setContentView(this, R.layout.activity_gate_pass_main);
        mContext = this;
        Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // After a recreation the fragment manager has restored the fragments already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, withTitle(new QRFragment(), R.string.activity_title_scan_qr_code))
                    .commit();
        }
    }

    /**
     * Hands the screen title to the fragment as its Constants.TITLE argument. The text is resolved
     * here, in the activity's current language.
     */
    private Fragment withTitle(Fragment fragment, int titleId) {
        Bundle arguments = new Bundle();
        arguments.putString(Constants.TITLE, getString(titleId));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Puts the manual entry over the scanner and on the back stack, so back from it pops back to
     * the scanner.
     */
    public void openManualQRCodeFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, withTitle(new QRManuallyFragment(), R.string.activity_title_enter_qr_code))
                .addToBackStack(null)
                .commit();
        // Run now, while QRFragment still holds its capture manager, so that its onPause stops the
        // camera (it clears the manager right after this call).
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Asks whether the visitor has an access card: yes goes to AccessCardActivity, no straight to
     * the pass; both take the code along. Cancelling starts the scanner again, which was paused
     * when the code was read.
     */
    public void showAccessCardDialog(String message, String qrCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        View customView = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog, null);
        builder.setView(customView);

        TextView dialogMessage = customView.findViewById(R.id.dialog_message);
        Button yesButton = customView.findViewById(R.id.yes_button);
        Button noButton = customView.findViewById(R.id.no_button);
        dialogMessage.setText(message);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // Only a cancel restarts the scanner: back, or a tap outside the dialog. Yes and no
        // dismiss the dialog, which does not call this listener, so the scanner stays paused while
        // the next screen opens.
        dialog.setOnCancelListener(dialogInterface -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (fragment instanceof QRFragment) {
                fragment.onResume();
            }
        });
        // Either answer closes the dialog and passes the scanned code on as EXTRA_QR_CODE. Only
        // the target screen differs.
        yesButton.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(mContext, AccessCardActivity.class).putExtra(Constants.EXTRA_QR_CODE, qrCode));
        });
        noButton.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(mContext, GatePassActivity.class).putExtra(Constants.EXTRA_QR_CODE, qrCode));
        });
        // The code can arrive after the activity has begun finishing, and a dialog shown then has
        // no window to attach to.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With only the scanner on screen there is nothing to pop, so home leaves the screen; on
        // the manual entry the fragment pops itself.
        if (item.getItemId() == android.R.id.home && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // The keyboard is hidden before finishing, while the focused view still exists.
            Utils.hideSoftKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Requests a fragment made come back to it through super; requests made on the activity's
        // behalf (request code 10) are handed to the fragment on screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Only the shared request code 10 is forwarded, and only while a fragment is in the
        // container.
        if (requestCode == Constants.PERMISSION_ALL && fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
