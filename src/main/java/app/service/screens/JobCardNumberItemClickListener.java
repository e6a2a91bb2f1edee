/*
 * Handles a pick from the job card sub-status drop-down. The choice is copied to its label and the
 * keyboard is hidden. The form is then reset from level 2, and the job card details are requested
 * again, in that order.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastUtil;

public class JobCardNumberItemClickListener implements AdapterView.OnItemClickListener
{
	public final UpdateJobCardFragment pplFragment;


    public JobCardNumberItemClickListener(UpdateJobCardFragment updateJobCardFragment)
    {
        this.pplFragment = updateJobCardFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // The chosen sub-status is copied into its label before the form reset and refresh run.
        pplFragment.subStatusLabel.setText(pplFragment.subStatusSpinner.getText().toString());
        ToastUtil.hideKeyboard(pplFragment.getContext());

        UpdateJobCardFragment.reset(pplFragment, 2);

        UpdateJobCardFragment.requestJobCardDetails(pplFragment);

    }
}
