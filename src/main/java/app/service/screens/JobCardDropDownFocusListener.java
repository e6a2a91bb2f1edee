/*
 * Focus counterpart of JobCardDropDownClickListener for the job card field of
 * UpdateJobCardFragment.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * When the field gains focus, opens the job card dropdown. If there are no job card numbers, it
 * shows "Data not available" and keeps the dropdown closed. Losing focus does nothing.
 */
public class JobCardDropDownFocusListener implements View.OnFocusChangeListener {
    public final UpdateJobCardFragment host;
    public JobCardDropDownFocusListener(UpdateJobCardFragment host){
        this.host=host;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The size is read on each focus gain, so numbers loaded after setup are seen without
            // attaching the listener again.
            if (UpdateJobCardFragment.getJobCardNumbers(host).size() == 0) {
                ToastUtil.showMessage(host.getContext(), "Data not available");
                // The toast shows again on every focus gain while the list is empty.
                host.jobCardSpinner.dismissDropDown();
                return;
            }
            host.jobCardSpinner.showDropDown();
        }
    }
}
