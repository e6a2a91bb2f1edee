/*
 * Receives the part detail list for the job estimate. On success it logs each part description,
 * stores the list in the owner's partDetails, hides progress and opens PartsSelectFragment in the
 * content frame with the title Select Parts; on failure it hides progress and shows the error.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.sa.R;

import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;

public class PartDetailsHandler implements ResultCallback<ArrayList<PartDetails>> {
    public final JobEstimateFragment owner;
    public PartDetailsHandler(JobEstimateFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<PartDetails> result) {
        for (PartDetails ldObj : result) {
            Logger.debug("ldList", "data:-" + ldObj.getPart_description());
        }
        owner.partDetails = result;
        JobEstimateFragment.getDashboard(owner).showProgress(false);
        PartsSelectFragment fragment = new PartsSelectFragment();
        FragmentTransaction ft = owner.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        // Adding the transaction to the back stack under SELECTPARTS lets Back return to the
        // screen that was replaced.
        ft.addToBackStack("SELECTPARTS");
        ft.commit();
        JobEstimateFragment.getDashboard(owner).setToolbarTitle("Select Parts");

    }

    @Override
    public void onError(String message) {
        JobEstimateFragment.getDashboard(owner).showProgress(false);
        ToastUtil.showError(owner.getActivity(),message);
    }
}
