/*
 * Shows the 24x7 membership lookup result as a summary text above a table of rows. Success fills
 * the owner's results list and refreshes its adapter; either outcome hides progress, and an error
 * also shows a toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.TwentyFBS;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;

public class TwentyFbsResponseHandler implements ResultCallback<ArrayList<TwentyFBS>> {
    public final ProductEstimateFragment owner;
    public TwentyFbsResponseHandler(ProductEstimateFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<TwentyFBS> result) {
        // Each pass overwrites respVal, so the summary shows only the last entry's membership
        // name, value and validity; an empty list leaves it blank.
        String respVal = "";
        for (TwentyFBS res : result) {
            Logger.debug("Validity",res.getRemarks());
            respVal = "Membership Name:" + res.getMembership_name()+"\n"+"Value:" + res.getValue() + "\n" + "Validity (Years) :" + res.getValidity()+"\n";
        }
        ProductEstimateFragment.getResultLayout(owner).setVisibility(View.VISIBLE);
        ProductEstimateFragment.getResultText(owner).setText(respVal);
        // The list is cleared and refilled in place with every returned row before the adapter is
        // notified.
        ProductEstimateFragment.getResults(owner).clear();
        TwentyFBS headerData = new TwentyFBS();
        headerData.setServices("Services");
        headerData.setAllowed("Allowed");
        headerData.setRemarks("Remarks");
        ProductEstimateFragment.getResults(owner).addAll(result);
        ProductEstimateFragment.getResultAdapter(owner).notifyDataSetChanged();
        ProductEstimateFragment.getDashboard(owner).showProgress(false);
    }

    @Override
    public void onError(String message) {
        ProductEstimateFragment.getDashboard(owner).showProgress(false);
        ToastUtil.showError(owner.getActivity(),message);
    }
}
