/*
 * Receives the labour detail list for the job estimate. On success it logs each type, stores the
 * list in the owner's labourDetails, hides progress and opens LabourListFragment in the content
 * frame with the title Select Labour; on failure it hides progress and shows the error.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.sa.R;

import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;

public class LabourDetailsHandler implements ResultCallback<ArrayList<LabourDetails>> {
    public final JobEstimateFragment owner;
    public LabourDetailsHandler(JobEstimateFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<LabourDetails> result) {
        for (LabourDetails ldObj : result) {
            Logger.debug("ldList", "data:-" + ldObj.getType());
        }
        owner.labourDetails = result;
        JobEstimateFragment.getDashboard(owner).showProgress(false);
        LabourListFragment fragment = new LabourListFragment();
        FragmentTransaction ft = owner.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        // Adding the transaction to the back stack under SELECTLABOUR lets Back return to the
        // screen that was replaced.
        ft.addToBackStack("SELECTLABOUR");
        ft.commit();
        JobEstimateFragment.getDashboard(owner).setToolbarTitle("Select Labour");

    }

    @Override
    public void onError(String message) {
        JobEstimateFragment.getDashboard(owner).showProgress(false);
        ToastUtil.showError(owner.getActivity(),message);
    }
}
