/*
 * Receives the result of an EW period lookup for ExtendedWarrantyFragment. On success the
 * fragment's period list is refilled and bound again to the EW field. On either outcome the
 * dashboard's progress indicator is turned off.
 */
package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.peldera.sa.R;

import app.callbacks.ResultCallback;
import app.util.Logger;
import java.util.ArrayList;

/**
 * Fills the EW period list of ExtendedWarrantyFragment in place, then builds a new adapter over
 * that same list and sets it on the EW field.
 */
public class EwPeriodListCallback implements ResultCallback<ArrayList<String>> {

    public final ExtendedWarrantyFragment owner;

    public EwPeriodListCallback(ExtendedWarrantyFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<String> result) {
        for (String period : result) {
            Logger.debug("EWPERIOD", "data:-" + period);
        }
        // Clearing before addAll replaces the old periods rather than appending to them; an empty
        // result leaves the list empty.
        ExtendedWarrantyFragment.getEwList(owner).clear();
        ExtendedWarrantyFragment.getEwList(owner).addAll(result);
        ExtendedWarrantyFragment.setEwAdapter(owner, new ArrayAdapter<>(owner.getActivity(), R.layout.item_list, R.id.text1, ExtendedWarrantyFragment.getEwList(owner)));
        ExtendedWarrantyFragment.getEwSpinner(owner).setAdapter(ExtendedWarrantyFragment.getEwAdapter(owner));
        ExtendedWarrantyFragment.getDashboard(owner).showProgress(false);
    }

    @Override
    public void onError(String message) {
        ExtendedWarrantyFragment.getDashboard(owner).showProgress(false);
        // The dashboard is the toast's context, and the message is shown as given; the period list
        // keeps whatever it held before.
        Toast.makeText(ExtendedWarrantyFragment.getDashboard(owner), message, Toast.LENGTH_SHORT).show();
    }
}
