/*
 * Validates the address typed in the send-email dialog. If it is valid, the dialog is dismissed
 * and a parts-stock email request is passed to the dashboard. The request carries the receiver,
 * PartStocksFragment's dealer phone and the shared partDetails list, and afterwards that list is
 * cleared and the adapter redrawn.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.peldera.apicommunicator.models.EmailPartStockData;
import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;

import app.util.ToastUtil;

public class SendEmailClickListener implements View.OnClickListener {
    public final PartStocksFragment fragment;
    public final EditText emailField;
    public final Dialog dialog;

    public SendEmailClickListener(PartStocksFragment fragment, EditText emailField, Dialog dialog){
        this.fragment = fragment;
        this.emailField = emailField;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // If the trimmed text is empty (for example "   "), the enter-email toast is shown. A
        // non-empty address that isValidEmail rejects gets the invalid-email toast. In both cases
        // the dialog stays open.
        if (emailField.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(fragment.getActivity(), "Please enter email ID.");
        }
        else if(!ToastUtil.isValidEmail(emailField.getText().toString().trim()))
            ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.error_email_invalid));
        else{
            dialog.dismiss();
            EmailSendRequest emailSendRequest = new EmailSendRequest();
            emailSendRequest.setMaster_type("parts_stock");
            // The receiver is set from the untrimmed text, while both checks above used the
            // trimmed text.
            emailSendRequest.setReciever(emailField.getText().toString());
            emailSendRequest.setDealer_ph_num(fragment.dealerPhone);

            EmailPartStockData emailData = new EmailPartStockData();
            emailData.setPart_details(PartStocksFragment.partDetails);

            emailSendRequest.setMail_data(emailData);
            PartStocksFragment.getDashboard(fragment).sendEmailRequest(emailSendRequest);
            // partDetails is the list the adapter displays, so clearing it also empties the
            // on-screen selection, and the notify call redraws it.
            PartStocksFragment.partDetails.clear();
            PartStocksFragment.getAdapter().notifyDataSetChanged();
        }
    }
}
