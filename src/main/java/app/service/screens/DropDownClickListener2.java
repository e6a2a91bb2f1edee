package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Click version of FeedbackAreaFocusListener. It opens the job card dropdown, or shows "Data not
 * available" and keeps it closed when the list is empty.
 */
public class DropDownClickListener2 implements View.OnClickListener{
    public final UpdateJobCardFragment host;
    public DropDownClickListener2(UpdateJobCardFragment host){
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        if (UpdateJobCardFragment.getJobCardNumbers(host).size() == 0) {
            ToastUtil.showMessage(host.getContext(), "Data not available");
            host.jobCardSpinner.dismissDropDown();
            return;
        }
        host.jobCardSpinner.showDropDown();
    }
}
