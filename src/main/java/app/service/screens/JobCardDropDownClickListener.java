/*
 * Checks the job card numbers of UpdateJobCardFragment on every click of the job card field.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Click version of JobCardDropDownFocusListener. It opens the job card dropdown, or shows "Data not
 * available" and keeps it closed when the list is empty.
 */
public class JobCardDropDownClickListener implements View.OnClickListener{
    public final UpdateJobCardFragment host;
    public JobCardDropDownClickListener(UpdateJobCardFragment host){
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        if (UpdateJobCardFragment.getJobCardNumbers(host).size() == 0) {
            ToastUtil.showMessage(host.getContext(), "Data not available");
            // Dismissing also closes any list already open on the field.
            host.jobCardSpinner.dismissDropDown();
            return;
        }
        // With at least one number, showDropDown opens the list without any typing.
        host.jobCardSpinner.showDropDown();
    }
}
