/*
 * Whenever the checked button in the job status radio group changes, resets the update job card
 * form through the fragment's static reset, passing 0.
 */
package app.service.screens;

import android.widget.RadioGroup;

public class JobStatusRadioCheckListener implements RadioGroup.OnCheckedChangeListener{
    public final UpdateJobCardFragment jobCardFragment;

    public JobStatusRadioCheckListener(UpdateJobCardFragment jobCardFragment) {
        this.jobCardFragment = jobCardFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        UpdateJobCardFragment.reset(jobCardFragment, 0);
    }
}
