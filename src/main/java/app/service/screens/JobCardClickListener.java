/*
 * Opens the sub-status drop-down on click only once a job card is chosen; otherwise it shows a
 * "Select Job Card" toast.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class JobCardClickListener implements View.OnClickListener
{
	public final UpdateJobCardFragment jobCardScreen;

    public JobCardClickListener(UpdateJobCardFragment updateJobCardFragment)
    {
        this.jobCardScreen = updateJobCardFragment;
    }

    @Override
    public void onClick(View view)
    {
        // A job card counts as chosen when the job card field holds any text.
        if (jobCardScreen.jobCardSpinner.getText().toString().length() == 0)
        {
            ToastUtil.showToast(jobCardScreen.getContext(), "Select Job Card");
        }
        else
        {
            jobCardScreen.subStatusSpinner.showDropDown();
        }
    }
}
