/*
 * Handles the send button of the AMC email dialog. After checking the typed address it builds an
 * EmailSendRequest with master type amc, the address, the fragment's mobile number and the
 * estimate as mail data, and gives it to the dashboard activity. All the state it reads or updates
 * belongs to the fragment and is reached through the fragment's static accessors.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;

import app.util.ToastUtil;

/**
 * Checks the entered address, then mails the current AMC estimate.
 */
public class AmcEmailSendClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final EditText emailInput;
        public final AmcProductEstimateFragment fragment;

        public AmcEmailSendClickListener(AmcProductEstimateFragment fragmentService, EditText email, Dialog eDialog) {
            this.fragment = fragmentService;
            this.emailInput = email;
            this.dialog = eDialog;
        }

        @Override
        public void onClick(View v) {
            // The blank check comes first so an empty field gets its own message rather than the
            // invalid-format one.
            if (emailInput.getText().toString().trim().length() == 0) {
                emailInput.setError("Please enter email ID.");
            } else if (!ToastUtil.isValidEmail(emailInput.getText().toString().trim())) {
                emailInput.setError(fragment.getString(R.string.error_email_invalid));

            } else {
                // The dialog closes only once the address passes both checks. On an error it stays
                // open with the message on the field.
                dialog.dismiss();
                // A fresh request is built on every valid tap, so nothing carries over from an
                // earlier send.
                EmailSendRequest emailRequest = new EmailSendRequest();
                emailRequest.setMaster_type("amc");
                // The receiver is the raw field text. Only the checks above trim it, so leading or
                // trailing spaces still reach the request.
                emailRequest.setReciever(emailInput.getText().toString());
                emailRequest.setDealer_ph_num(fragment.mobileNo);

                // The estimate is updated with the current PPL, PL and product selections before
                // it becomes the mail data, so the mail matches what is selected now.
                AmcProductEstimateFragment.getEstimate(fragment).setPPL(AmcProductEstimateFragment.getSelectedPpl(fragment));
                AmcProductEstimateFragment.getEstimate(fragment).setPL(AmcProductEstimateFragment.getSelectedPl(fragment));
                AmcProductEstimateFragment.getEstimate(fragment).setProduct_type(fragment.getSelectedProduct());

                String kmsRun = AmcProductEstimateFragment.getCurrentKmsInput(fragment).getText().toString();
                String saleDate = AmcProductEstimateFragment.getSaleDateInput(fragment).getText().toString();
                String amcType = "";
                if(AmcProductEstimateFragment.getSelectedAmcType(fragment)!=null)
                      amcType = AmcProductEstimateFragment.getSelectedAmcType(fragment).getAmc_type();

                emailRequest.setMail_data(AmcProductEstimateFragment.getEstimate(fragment));
                // Sending goes through the dashboard activity, not this listener.
                AmcProductEstimateFragment.getDashboard(fragment).sendEmailRequest(emailRequest);
            }

        }
    }
