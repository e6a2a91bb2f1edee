/*
 * Checks the address typed into the estimate email dialog, then builds and sends an email request.
 * The request holds a copy of the selected job estimates with each line's value turned into a line
 * total. A blank or malformed address sets an error on the field and keeps the dialog open. On
 * success the request goes out through the dashboard activity, then the vehicle number input and
 * the shared selection list are cleared, so a second send starts empty.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;
import com.peldera.sa.models.JobEstimateEmail;
import com.peldera.sa.models.SelectedJobEstimate;

import java.util.ArrayList;

import app.util.ToastUtil;

public class EmailSendListener implements View.OnClickListener {
    private final JobEstimateFragment owner;
    private final EditText emailField;
    private final Dialog dialog;

    public EmailSendListener(JobEstimateFragment owner, EditText emailField, Dialog dialog) {
        this.owner = owner;
        this.emailField = emailField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every path, including the error paths.
        ToastUtil.hideKeyboard(owner.getActivity());
        if (emailField.getText().toString().trim().length() == 0) {
            emailField.setError("Please enter email ID.");
        } else if (!ToastUtil.isValidEmail(emailField.getText().toString().trim())) {
            emailField.setError(owner.getString(R.string.error_email_invalid));
        } else {
            dialog.dismiss();
            // A failed number parse or a missing rate entry ends the send with an error toast. The
            // dialog has already been dismissed by then.
            try {
                // A copy: the line totals below must not replace the rates and MRPs of the selection.
                ArrayList<SelectedJobEstimate> jobList = new Gson().fromJson(new Gson().toJson(JobEstimateFragment.getSelectedEstimates()), new TypeToken<ArrayList<SelectedJobEstimate>>() { }.getType());
                for (int index = 0; index < jobList.size(); index++) {
                    SelectedJobEstimate currentJob = jobList.get(index);
                    // Labour lines are priced as city rate times quantity times value, and only
                    // the first entry of the city rate list is read. Example: rate "250", qty "2"
                    // and value 1.5 give 750.
                    if (currentJob.getType().equalsIgnoreCase("Labour")) {
                        float rate = Float.parseFloat(JobEstimateFragment.cityLabourRates.get(0).getLabour_rate());
                        // Service Code labour ignores the city rate, so qty "3" with value 200
                        // gives 600.
                        if (currentJob.getLabour_type().equalsIgnoreCase("Service Code")) {
                            rate = 1.0F;
                        }
                        float lineTotal = rate * Integer.parseInt(currentJob.getQty()) * currentJob.getValue();
                        jobList.get(index).setValue(lineTotal);

                    } else {
                        // Every other type is value times quantity, so value 40 with qty "3"
                        // becomes 120. The quantity must be a whole-number string; "1.5" throws
                        // and ends in the toast.
                        int quantity = Integer.parseInt(currentJob.getQty());
                        float adjustedValue = currentJob.getValue() * quantity;
                        jobList.get(index).setValue(adjustedValue);
                    }
                }
                EmailSendRequest request = new EmailSendRequest();
                request.setMaster_type("est_lab_part");
                // The address is sent as typed, without the trim that the checks above applied.
                request.setReciever(emailField.getText().toString());
                request.setDealer_ph_num(JobEstimateFragment.getMobileNumber(owner));
                JobEstimateEmail emailBody = new JobEstimateEmail();
                emailBody.setJobEstimates(jobList);
                emailBody.setPPL(JobEstimateFragment.getPpl(owner));
                emailBody.setVehicle_no(JobEstimateFragment.getVehicleNumberInput(owner).getText().toString());
                emailBody.setCity(JobEstimateFragment.getCity(owner).getCity());
                emailBody.setState(JobEstimateFragment.getState(owner).getName());
                emailBody.setMob_Number(JobEstimateFragment.getMobileNumber(owner));
                request.setMail_data(emailBody);
                JobEstimateFragment.getDashboard(owner).sendEmailRequest(request);
                // The input and the shared selection are cleared only after sendEmailRequest
                // returns without throwing.
                JobEstimateFragment.getVehicleNumberInput(owner).setText("");
                JobEstimateFragment.getSelectedEstimates().clear();
            } catch (Exception ignored) {
                ToastUtil.showToast(owner.getActivity(), owner.getString(R.string.error_somthing_went_wrong));
            }
        }
    }
}
