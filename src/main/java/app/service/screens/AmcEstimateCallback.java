/*
 * Receives the result of an AMC product estimate request and shows it on the owning fragment. The
 * first estimate in the list is stored on the fragment, formatted as labelled lines in its result
 * text view, and the dashboard progress indicator is turned off. An error instead turns the
 * progress indicator off and shows the error text as a toast. The callback keeps only the fragment
 * and reaches its estimate, result view and dashboard through the fragment's static accessors.
 */
package app.service.screens;

import android.view.View;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.AMCProductEstimate;

import java.util.ArrayList;

public class AmcEstimateCallback implements ResultCallback<ArrayList<AMCProductEstimate>> {
    public final AmcProductEstimateFragment fragment;

    public AmcEstimateCallback(AmcProductEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<AMCProductEstimate> result) {
        // Only the first element is used. AmcProductEstimateListener sends an empty list to onError
        // instead, so there is always one.
        AmcProductEstimateFragment.setEstimate(fragment, result.get(0));
        // The amc_type check ignores case, so "Protect_Plus" also takes this branch. That branch
        // adds AMC end date and end KMs lines. Every other type gets the shorter five-field text.
        if (AmcProductEstimateFragment.getEstimate(fragment).getAmc_type().equalsIgnoreCase("protect_plus")) {
            // Each field is read back through getEstimate, so the text always reflects the
            // estimate stored just above. Each label and its value share one line.
            String sb = "Value :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValue() +
                    "\nValidity (Years) :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValidity_yrs() +
                    "\nValidity (KMs) :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValidity_kms() +
                    "\nEligible Scheduled services* :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getEligible_service() +
                    "\nAMC End Date :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getAmc_end_date() +
                    "\nAMC End KMs :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getAmc_end_kms() +
                    "\nRemarks :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getRemarks();
            // In both branches the result view is made visible before its text is set, and the
            // progress indicator is turned off last.
            AmcProductEstimateFragment.getResultText(fragment).setVisibility(View.VISIBLE);
            AmcProductEstimateFragment.getResultText(fragment).setText(sb);
            AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);

        } else {
            String sb = "Value :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValue() +
                    "\nValidity (Years) :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValidity_yrs() +
                    "\nValidity (KMs) :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getValidity_kms() +
                    "\nEligible Scheduled services* :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getEligible_service() +
                    "\nRemarks :" +
                    AmcProductEstimateFragment.getEstimate(fragment).getRemarks();
            AmcProductEstimateFragment.getResultText(fragment).setVisibility(View.VISIBLE);
            AmcProductEstimateFragment.getResultText(fragment).setText(sb);
            AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);

        }
    }

    @Override
    public void onError(String error) {
        // Only the progress indicator is reset here. The stored estimate and the result text keep
        // whatever an earlier success set.
        AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);
        ToastUtil.showMessage(fragment.getActivity(), error);
    }
}
