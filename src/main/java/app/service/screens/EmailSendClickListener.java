/*
 * Checks the address typed into a dialog. When it is valid, the listener closes the dialog and
 * asks the dashboard to send the product estimate results to that address, together with the
 * dealer's mobile number.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.util.ToastUtil;

import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.sa.R;

public class EmailSendClickListener	implements
										View.OnClickListener
{
	//region Vars
	public final ProductEstimateFragment fragment;
	public final EditText emailInput;
	public final Dialog dialog;
	//endregion


	public EmailSendClickListener( ProductEstimateFragment	fragment,
							EditText emailInput,
							Dialog dialog	)
	{
		this.fragment = fragment;
		this.emailInput = emailInput;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View view)
	{
		// The checks run in order, first blank after trimming and then the address format. Only
		// the first failure sets an error on the field, and the dialog stays open.
		if (emailInput.getText().toString().trim().length() == 0)
		{
			emailInput.setError("Please enter email ID.");
		}
		else if (! ToastUtil.isValidEmail(emailInput.getText().toString().trim()))
		{
			emailInput.setError(fragment.getString(R.string.error_email_invalid));
		}
		else
		{
			dialog.dismiss();
			EmailSendRequest emailRequest = new EmailSendRequest();
			emailRequest.setMaster_type("24by7");
			emailRequest.setReciever(emailInput.getText().toString());
			emailRequest.setDealer_ph_num(ProductEstimateFragment.getMobileNumber(fragment));
			emailRequest.setMail_data(ProductEstimateFragment.getResults(fragment));
			ProductEstimateFragment.getDashboard(fragment).sendEmailRequest(emailRequest);
			// After sending, focus moves to the validity field and any drop-down it shows is
			// closed.
			ProductEstimateFragment.getValidityField(fragment).requestFocus();
			ProductEstimateFragment.getValidityField(fragment).dismissDropDown();
		}
	}
}
