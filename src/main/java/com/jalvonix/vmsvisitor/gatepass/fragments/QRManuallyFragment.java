/*
 * Lets the user type a QR code by hand instead of scanning it. Submit trims the text and rejects
 * it if empty with a message. Otherwise the submit button is disabled and a dialog asks which
 * screen to open: Yes opens AccessCardActivity and No opens GatePassActivity. Both pass the code
 * as an extra and clear the field. The button is made clickable again when the dialog is cancelled
 * or the fragment resumes.
 */
package com.jalvonix.vmsvisitor.gatepass.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.access_card.ui.AccessCardActivity;
import com.jalvonix.vmsvisitor.databinding.FragmentQrCodeManualBinding;
import com.jalvonix.vmsvisitor.gatepass.GatePassActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;

public class QRManuallyFragment extends Fragment implements View.OnClickListener {

    private FragmentQrCodeManualBinding binding;

    private String qrCode = "";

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_manual, container, false);
        View v = binding.getRoot();
        init();
        return v;
    }

    /**
     * Initialisation
     */
    private void init() {
        binding.submitBtn.setOnClickListener(this);
        /**
         * setting title of this fragment in toolbar from arguments
         */
        if (getArguments() != null) {
            String title = getArguments().getString(Constants.TITLE);
            getActivity().setTitle(title);
        }

    }

    @Override
    public void onResume() {
        // Re-enables submit after returning from either activity the dialog opened, since the Yes
        // and No paths leave it disabled.
        Utils.clickableViews(true, binding.submitBtn);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.submit_btn) {
            qrCode = binding.qrEdt.getText().toString().trim();
            Utils.hideSoftKeyboard(getActivity());
            /**
             * check for validations
             */
            if (isQRValid(qrCode)) {
                // Disabled before the dialog opens so repeated taps cannot stack dialogs; cancel
                // or the next resume enables it again.
                Utils.clickableViews(false, binding.submitBtn);
                showAccessCardDialog(getString(R.string.message_access_card_dialog), qrCode);
            }
        }
    }

    private boolean isQRValid(String code) {
        // Example: "   " trims to "" and fails, so a message is shown and focus returns to the
        // field; null is also caught here.
        if (code == null || code.trim().isEmpty()) {
            Utils.displayMessage(getActivity(), getString(R.string.error_no_qr_code));
            binding.qrEdt.requestFocus();
            return false;
        }
        return true;
    }

    public void showAccessCardDialog(final String msg, String qrCode) {
        // The dialog uses a custom layout with its own Yes and No buttons, not the builder's
        // standard buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        View customView = inflater.inflate(R.layout.custom_dialog, null);
        builder.setView(customView);

        TextView dialogMessage = customView.findViewById(R.id.dialog_message);
        Button yesButton = customView.findViewById(R.id.yes_button);
        Button noButton = customView.findViewById(R.id.no_button);
        dialogMessage.setText(msg);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // Cancelling by back or an outside tap starts no activity, so submit is made clickable
        // here.
        dialog.setOnCancelListener(dialogInterface -> {
            Utils.clickableViews(true, binding.submitBtn);
        });
        // Both buttons dismiss first, then start their activity with the same code extra and clear
        // the field so the next entry starts empty.
        yesButton.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), AccessCardActivity.class);
            intent.putExtra(Constants.EXTRA_QR_CODE, qrCode);
            startActivity(intent);
            binding.qrEdt.setText("");
        });
        noButton.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), GatePassActivity.class);
            intent.putExtra(Constants.EXTRA_QR_CODE, qrCode);
            startActivity(intent);
            binding.qrEdt.setText("");
        });
        // Shows the dialog only if it is not already showing and the activity is not finishing.
        if (!dialog.isShowing())
            if (!getActivity().isFinishing())
                dialog.show();
    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the fragment pauses, including when the Yes or No activity
        // opens.
        Utils.hideSoftKeyboard(getActivity());
        super.onPause();
    }

}
