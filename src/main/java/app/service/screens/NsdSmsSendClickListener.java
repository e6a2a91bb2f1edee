/*
 * Builds and sends the NSD SMS request from the dialog's mobile number and the owner fragment's
 * state. Once the number passes validation, it closes the dialog and fills an EmailSendRequest of
 * master type "nsd". Its mail_data JSON holds the typed inputs, fixed paging values and the
 * owner's computed results. The request goes to the activity's sendSms, and focus then returns to
 * the PPL field.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldera.apicommunicator.models.EmailSendRequest;

import app.util.InputValidator;
import app.util.ToastUtil;

/**
 * Sends the NSD calculation by SMS. All values are read from the owner's inputs when the button
 * is clicked, not when the listener is built.
 */
public class NsdSmsSendClickListener implements View.OnClickListener{
    public final NsdCalculationFragment owner;
    public final EditText mobileInput;
    public final Dialog dialog;

    public NsdSmsSendClickListener(NsdCalculationFragment owner,EditText editText,Dialog dialog){
        this.owner=owner;
        this.mobileInput=editText;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View view) {
        // An invalid number keeps the dialog open for correction, and nothing is sent.
        if (!InputValidator.isValidMobileNumber(mobileInput.getText().toString())) {
            ToastUtil.showMessage(owner.getContext(), "Please enter valid Mobile No.");
            return;
        }
        // The dialog closes before the request is built, so it is already gone when sendSms
        // runs.
        dialog.dismiss();
        EmailSendRequest s=new EmailSendRequest();
        s.setMaster_type("nsd");
        s.setMobile_num(mobileInput.getText().toString());
        s.setReciever("");
        JsonObject o = new JsonObject();
        // The values are the raw field text; this listener does not check them against the PPL or
        // PL lists.
        o.addProperty("PPL", NsdCalculationFragment.getPplInput(owner).getText().toString());
        o.addProperty("PPL", NsdCalculationFragment.getPplInput(owner).getText().toString());
        o.addProperty("PL", NsdCalculationFragment.getPlInput(owner).getText().toString());
        o.addProperty("veh_current_kms", NsdCalculationFragment.getKmsInput(owner).getText().toString());
        o.addProperty("jd_closed_dt", NsdCalculationFragment.getToDateInput(owner).getText().toString());
        o.addProperty("veh_sale_dt", NsdCalculationFragment.getSaleDateInput(owner).getText().toString());
        // Paging goes as strings: the first page of 40 rows, starting at offset 0.
        o.addProperty("size", "40");
        o.addProperty("offset", "0");
        // These four keys are filled from the owner's result fields, mapped exactly as written,
        // and not from the visible inputs.
        o.addProperty("next_service_date", owner.nextServiceDate);
        o.addProperty("next_service_type", owner.nextServiceType);
        o.addProperty("run_km", owner.kmsRunPerDay);
        o.addProperty("age_of_vehicle", owner.vehicleAgeMonths);
        s.setMail_data(o);
        // sendSms receives the finished request; nothing here waits for its outcome or handles it.
        NsdCalculationFragment.getActivity(owner).sendSms(s);
        // After sending, focus returns to the PPL input with its dropdown closed.
        NsdCalculationFragment.getPplInput(owner).requestFocus();
        // The dropdown is dismissed after focus is requested, so it stays closed even if gaining
        // focus had opened it.
        NsdCalculationFragment.getPplInput(owner).dismissDropDown();
    }
}
