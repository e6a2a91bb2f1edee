/*
 * Send button of the NSD email dialog. It validates the typed address, then closes the dialog and
 * hands an email request to the dashboard activity. The request carries the dealer phone number
 * from encrypted preferences and the receiver address. It also carries a JSON payload that
 * combines the form's inputs with the result fields already stored on the fragment, so a send
 * before any calculation carries whatever those fields hold.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;

import app.util.AppConfig;
import app.util.ToastUtil;

/**
 * Emails the NSD calculation using the entered inputs and the result values held on the fragment.
 */
public class NsdEmailSendListener implements View.OnClickListener {

    public final NsdCalculationFragment fragment;
    public final EditText et;
    public final Dialog dialog;

    public NsdEmailSendListener(NsdCalculationFragment fragment, EditText et, Dialog dialog) {
        this.fragment = fragment;
        this.et = et;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty or whitespace-only address gets the "please enter" error. A non-empty address
        // that fails isValidEmail gets the invalid-address error. In both cases the dialog stays
        // open and no request is built.
        if (this.et.getText().toString().trim().length() == 0) {
            this.et.setError("Please enter email ID.");
        } else if (!ToastUtil.isValidEmail(this.et.getText().toString().trim())) {
            this.et.setError(fragment.getString(R.string.error_email_invalid));
        } else {
            this.dialog.dismiss();
            EmailSendRequest mReq = new EmailSendRequest();
            // The master type "nsd" marks the request as an NSD calculation email.
            mReq.setMaster_type("nsd");
            String phno = NsdCalculationFragment.getPreferences(fragment).getDecrypted(AppConfig.primaryEmpMobKey);
            mReq.setDealer_ph_num(phno);
            mReq.setReciever(this.et.getText().toString());
            JsonObject data = new JsonObject();
            data.addProperty("PPL", NsdCalculationFragment.getPplInput(fragment).getText().toString());
            data.addProperty("PPL", NsdCalculationFragment.getPplInput(fragment).getText().toString());
            data.addProperty("PL", NsdCalculationFragment.getPlInput(fragment).getText().toString());
            data.addProperty("veh_current_kms", NsdCalculationFragment.getKmsInput(fragment).getText().toString());
            data.addProperty("jd_closed_dt", NsdCalculationFragment.getToDateInput(fragment).getText().toString());
            data.addProperty("veh_sale_dt", NsdCalculationFragment.getSaleDateInput(fragment).getText().toString());
            // The paging values sent are fixed at a size of 40 and an offset of 0.
            data.addProperty("size", "40");
            data.addProperty("offset", "0");
            // These four values are the calculation results kept on the fragment, not the text of
            // the input fields.
            data.addProperty("next_service_date", fragment.nextServiceDate);
            data.addProperty("next_service_type", fragment.nextServiceType);
            data.addProperty("run_km", fragment.kmsRunPerDay);
            data.addProperty("age_of_vehicle", fragment.vehicleAgeMonths);
            mReq.setMail_data(data);
            NsdCalculationFragment.getActivity(fragment).sendEmailRequest(mReq);
            // After the request is handed off, focus returns to the PPL input and its suggestion
            // dropdown is closed.
            NsdCalculationFragment.getPplInput(fragment).requestFocus();
            NsdCalculationFragment.getPplInput(fragment).dismissDropDown();
        }
    }
}
