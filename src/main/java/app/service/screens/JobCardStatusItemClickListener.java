/*
 * Checks a sub-status picked from the job card dropdown before letting it stand. The click first
 * dismisses any progress indicator and refuses to go on while the field is empty. It then compares
 * the picked item with the fragment's current sub-status and job card status fields. Every refusal
 * takes the same steps: it shows a warning toast, writes the stored sub-status back into the field
 * and puts the cursor after its last character. Both status fields must be set on the fragment
 * before a click, because the comparisons call methods on them.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastUtil;

/**
 * Checks a chosen sub-status against the current one (jobCardSubStatus) and the job card status.
 * A disallowed choice shows a warning and writes jobCardSubStatus back into subStatusSpinner.
 */
public class JobCardStatusItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * The listener reads jobCardSubStatus, jobCardStatus and subStatusSpinner directly from this
     * fragment on each click, so it always sees their current values.
     */
    public final UpdateJobCardFragment jobCardFragment;

    public JobCardStatusItemClickListener(UpdateJobCardFragment jobCardFragment) {
        this.jobCardFragment = jobCardFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Progress is dismissed before any check, so it is cleared on every click, including
        // refused and empty ones.
        ToastUtil.dismissProgress(jobCardFragment.getContext());
        // Only a field with no characters is rejected here; the text is not trimmed, so a field
        // holding just spaces goes on to the checks.
        if (jobCardFragment.subStatusSpinner.getText().toString().length() == 0) {
            // The picked item is not examined at all on this path, and the field is left
            // untouched.
            ToastUtil.showWarning(jobCardFragment.getContext(), "Select Job Card");
        } else {
            // A disallowed selection restores the current value
            String selectedItem = (String) arg0.getItemAtPosition(arg2);
            // All comparisons ignore case, and items other than these four are accepted unchecked.
            // "Repair in progress" is refused when the current status is Open, Pre-Delivery
            // Washing or Ready for Delivery and the job card status is Cancel, Closed or Completed.
            if (selectedItem.equalsIgnoreCase("Repair in progress")) {
                // Example: a current value of Open with status CLOSED matches, since
                // equalsIgnoreCase ignores case. Current Open with status Open fails all three
                // branches, so the pick stands.
                if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Open") && (jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Closed") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    // The selection must follow setText, because the length passed in is that of
                    // the restored text and places the cursor at its end.
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Pre-Delivery Washing") && (jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Closed") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Ready for Delivery") && (jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Closed") || jobCardFragment.jobCardStatus.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Pre-Delivery Washing")) {
                // "Pre-Delivery Washing" is refused for a Cancel job card status when the current
                // status is Open, Ready for Delivery or Pre-Delivery Washing. It is also refused
                // for any Closed job card status, whatever the current status.
                if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Open") && jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel")) {
                    // Example: current Open with status Cancel stops here. Current Repair in
                    // progress with status Cancel matches none of the Cancel branches and is not
                    // Closed, so the pick stands.
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Ready for Delivery") && jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Pre-Delivery Washing") && jobCardFragment.jobCardStatus.equalsIgnoreCase("Cancel")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else if (jobCardFragment.jobCardStatus.equalsIgnoreCase("Closed")) {
                    // Reached only after every Cancel check above has failed, so Closed refuses
                    // the pick whatever the current sub-status is.
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Ready for Delivery")) {
                // "Ready for Delivery" is accepted only when the job card status is Closed.
                if (!jobCardFragment.jobCardStatus.equalsIgnoreCase("Closed")) {
                    // Example: statuses Completed and Cancel are both refused here, while Closed
                    // accepts the pick and leaves the field as chosen.
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Open")) {
                // Picking Open when the current value is already Open just rewrites the same text
                // without a warning; any other current value is refused with a warning.
                if (jobCardFragment.jobCardSubStatus.equalsIgnoreCase("Open")) {
                    // No toast on this path; only the text and cursor position are reset.
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                } else {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.jobCardSubStatus);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.jobCardSubStatus.length());
                }
            }
        }
    }
}
