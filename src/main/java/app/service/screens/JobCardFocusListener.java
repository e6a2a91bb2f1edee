/*
 * When a guarded field gains focus while the job card field is still empty, shows a toast and
 * hands focus back to the job card field; losing focus does nothing.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class JobCardFocusListener implements View.OnFocusChangeListener
{
	public final UpdateJobCardFragment jobCardOwner;

    public JobCardFocusListener(UpdateJobCardFragment updateJobCardFragment)
    {
        this.jobCardOwner = updateJobCardFragment;
    }

    @Override
    public void onFocusChange (View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (jobCardOwner.jobCardSpinner.getText().toString().length() == 0)
            {
                ToastUtil.showToast(jobCardOwner.getContext(), "Select Job Card");
                // Pulling focus back makes the job card the first input to fill.
                jobCardOwner.jobCardSpinner.requestFocus();
            }
        }
    }
}
