/*
 * Handles the send button of an email dialog. It checks the typed address and, only when that
 * passes, closes the dialog and sends the extended-warranty result through the dashboard, then
 * moves focus back to the PPL spinner. A failed check leaves an error on the field, and the dialog
 * stays open.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;

import app.util.ToastUtil;

/**
 * Checks the email typed in the dialog, then sends the extended-warranty result through the
 * dashboard.
 */
public class EwEmailSendClickListener implements View.OnClickListener{
    /**
     * Supplies the dealer phone number, the result text to send and the dashboard that sends the
     * request.
     */
    public final ExtendedWarrantyFragment parentFragment;
    public final EditText emailInput;
    /**
     * Dismissed only when the address passes both checks.
     */
    public final Dialog dialog;

    public EwEmailSendClickListener(ExtendedWarrantyFragment parentFragment, EditText emailInput, Dialog dialog){
        this.parentFragment = parentFragment;
        this.emailInput = emailInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A blank or malformed address puts an error on the field and keeps the dialog open.
        if ((emailInput.getText().toString().trim().length() == 0)) {
            emailInput.setError("Please enter email ID.");
        } else if (!ToastUtil.isValidEmail(emailInput.getText().toString().trim())) {
            emailInput.setError(parentFragment.getString(R.string.error_email_invalid));
        } else {
            // The dialog closes before the request is built and sent.
            dialog.dismiss();
            EmailSendRequest emailSendRequest = new EmailSendRequest();
            // Every request from this listener carries the "ew" master type.
            emailSendRequest.setMaster_type("ew");
            emailSendRequest.setDealer_ph_num(parentFragment.mobileNumber);
            // Validation uses the trimmed text, but the request sends the raw text, surrounding
            // spaces included.
            emailSendRequest.setReciever(emailInput.getText().toString());
            // The mail body is whatever getSubmitResult holds at the moment of the click.
            emailSendRequest.setMail_data(ExtendedWarrantyFragment.getSubmitResult(parentFragment));
            ExtendedWarrantyFragment.getDashboard(parentFragment).sendEmailRequest(emailSendRequest);
            // Focus moves to the ppl spinner, and its drop-down is then closed so it does not stay
            // open.
            ExtendedWarrantyFragment.getPplSpinner(parentFragment).requestFocus();
            ExtendedWarrantyFragment.getPplSpinner(parentFragment).dismissDropDown();
        }
    }
}
