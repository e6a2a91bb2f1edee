/*
 * Send-button handler of the schedule email dialog: it checks the typed address, closes the dialog
 * and builds an EmailSendRequest. The request's mail data is a JobEstimateScheduleServiceEmail
 * filled from the fragment's current selections and schedule services, and the request goes to the
 * dashboard's sendEmailRequest. The dialog and its EditText come in through the constructor.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.util.ToastUtil;

import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;
import com.peldera.sa.models.JobEstimateScheduleServiceEmail;

import java.util.ArrayList;

/**
 * Sends the schedule-service estimate by email once the address typed in the dialog passes both
 * checks.
 */
public class ScheduleEmailSendListener implements View.OnClickListener {

    public final ScheduleServiceFragment fragment;
    /**
     * The address field of the dialog. Its text is read afresh at each step below.
     */
    public final EditText et;
    public final Dialog dialog;

    public ScheduleEmailSendListener(ScheduleServiceFragment fragment, EditText et, Dialog dialog) {
        this.fragment = fragment;
        this.et = et;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The keyboard is hidden on every press, before any check, so it also closes when an error
        // is set.
        ToastUtil.hideKeyboard(fragment.getActivity());
        // A blank or whitespace-only address and a malformed one get different error messages. The
        // dialog stays open in both cases.
        if (this.et.getText().toString().trim().length() == 0) {
            this.et.setError("Please enter email ID.");
        } else if (!ToastUtil.isValidEmail(this.et.getText().toString().trim())) {
            this.et.setError(fragment.getString(R.string.error_email_invalid));
        } else {
            // The dialog closes before the request is built.
            this.dialog.dismiss();
            try {
                // The schedule services held by the fragment become the job estimates of the mail
                // data.
                ArrayList emailList = fragment.getScheduleServices();
                EmailSendRequest mReq = new EmailSendRequest();
                mReq.setMaster_type("sche_est_lab_part");
                // The checks above trim the text, but the receiver is set from the field text as
                // typed.
                mReq.setReciever(this.et.getText().toString());
                // The phone number is read from the fragment's secure preferences, under the key
                // named by the mob_no string resource.
                String phno = ScheduleServiceFragment.getSecurePrefs(fragment).getDecrypted(fragment.getString(R.string.mob_no));
                // The dealer phone number is set only when a decrypted value exists. Otherwise the
                // field is left unset.
                if (phno != null) {
                    mReq.setDealer_ph_num(phno);
                }
                JobEstimateScheduleServiceEmail mData = new JobEstimateScheduleServiceEmail();
                mData.setJobEstimates(emailList);
                // PPL, PL, kms period and service type are copied as stored. For PPL and kms these
                // can be typed text set by the text watchers.
                mData.setPPL(ScheduleServiceFragment.getPpl(fragment));
                mData.setPL(ScheduleServiceFragment.getPl(fragment));
                mData.setKms_period(ScheduleServiceFragment.getKmsSelection(fragment));
                mData.setService_type(ScheduleServiceFragment.getServiceTypeSelection(fragment));
                // The vehicle number is always sent empty for this estimate.
                mData.setVehicle_no("");
                // City and state come from the current selections. Both must be non-null here.
                mData.setCity(ScheduleServiceFragment.getSelectedCity(fragment).getCity());
                mData.setState(fragment.getSelectedState().getName());

                mReq.setMail_data(mData);
                // Sending is left to the dashboard; nothing here waits for the outcome or reports
                // it.
                fragment.getDashboard().sendEmailRequest(mReq);


            } catch (Exception e) {
            }
        }
    }
}
