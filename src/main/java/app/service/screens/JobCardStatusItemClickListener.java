package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastUtil;

/**
 * Checks a chosen sub-status against the current one (plText) and the service type. A disallowed
 * choice shows a warning and writes plText back into subStatusSpinner.
 */
public class JobCardStatusItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final UpdateJobCardFragment jobCardFragment;

    public JobCardStatusItemClickListener(UpdateJobCardFragment jobCardFragment) {
        this.jobCardFragment = jobCardFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        ToastUtil.dismissProgress(jobCardFragment.getContext());
        // An empty sub-status field means no job card is chosen, so no rule is checked.
        if (jobCardFragment.subStatusSpinner.getText().toString().length() == 0) {
            ToastUtil.showWarning(jobCardFragment.getContext(), "Select Job Card");
        } else {
            // A disallowed selection restores the current value
            String selectedItem = (String) arg0.getItemAtPosition(arg2);
            // All comparisons ignore case, and items other than these four are accepted unchecked.
            // "Repair in progress" is refused when the current status is Open, Pre-Delivery
            // Washing or Ready for Delivery and the service type is Cancel, Closed or Completed.
            if (selectedItem.equalsIgnoreCase("Repair in progress")) {
                if (jobCardFragment.plText.equalsIgnoreCase("Open") && (jobCardFragment.serviceType.equalsIgnoreCase("Cancel") || jobCardFragment.serviceType.equalsIgnoreCase("Closed") || jobCardFragment.serviceType.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    // The cursor goes to the end of the restored text, for example index 4 for
                    // "Open".
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else if (jobCardFragment.plText.equalsIgnoreCase("Pre-Delivery Washing") && (jobCardFragment.serviceType.equalsIgnoreCase("Cancel") || jobCardFragment.serviceType.equalsIgnoreCase("Closed") || jobCardFragment.serviceType.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else if (jobCardFragment.plText.equalsIgnoreCase("Ready for Delivery") && (jobCardFragment.serviceType.equalsIgnoreCase("Cancel") || jobCardFragment.serviceType.equalsIgnoreCase("Closed") || jobCardFragment.serviceType.equalsIgnoreCase("Completed"))) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Pre-Delivery Washing")) {
                // "Pre-Delivery Washing" is refused for a Cancel service type when the current
                // status is Open, Ready for Delivery or Pre-Delivery Washing. It is also refused
                // for any Closed service type, whatever the current status.
                if (jobCardFragment.plText.equalsIgnoreCase("Open") && jobCardFragment.serviceType.equalsIgnoreCase("Cancel")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else if (jobCardFragment.plText.equalsIgnoreCase("Ready for Delivery") && jobCardFragment.serviceType.equalsIgnoreCase("Cancel")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else if (jobCardFragment.plText.equalsIgnoreCase("Pre-Delivery Washing") && jobCardFragment.serviceType.equalsIgnoreCase("Cancel")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else if (jobCardFragment.serviceType.equalsIgnoreCase("Closed")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Ready for Delivery")) {
                // "Ready for Delivery" is accepted only when the service type is Closed.
                if (!jobCardFragment.serviceType.equalsIgnoreCase("Closed")) {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                }
            } else if (selectedItem.equalsIgnoreCase("Open")) {
                // Choosing "Open" when the card is already Open keeps it without a warning. From
                // any other status it is refused.
                if (jobCardFragment.plText.equalsIgnoreCase("Open")) {
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                } else {
                    ToastUtil.showWarning(jobCardFragment.getContext(), "You cannot update these details for this job card");
                    jobCardFragment.subStatusSpinner.setText(jobCardFragment.plText);
                    jobCardFragment.subStatusSpinner.setSelection(jobCardFragment.plText.length());
                }
            }
        }
    }
}
