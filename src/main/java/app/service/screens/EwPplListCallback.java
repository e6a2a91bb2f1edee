/*
 * Receives the PPL list for ExtendedWarrantyFragment. On success it refills the fragment's PPL
 * list and binds it to the PPL field; EwPplTextWatcher, EwPlTextWatcher and
 * FocusValidationListener all check entries against that list. On error it reports the message and
 * stops both progress indicators.
 */
package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.peldera.sa.R;

import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.ArrayList;

public class EwPplListCallback implements ResultCallback<ArrayList<String>> {
    public final ExtendedWarrantyFragment owner;
    public EwPplListCallback(ExtendedWarrantyFragment fragment){
        owner = fragment;
    }

    /**
     * Fills getPplList() in place, then builds a new adapter over that same list and sets it on
     * the spinner.
     */
    @Override
    public void onSuccess(ArrayList<String> result) {
        for(String ldObj:result){
            Logger.debug("PPLLIST", "data:-"+ ldObj);
        }
        // The list is cleared and refilled in place, so anything holding the same list object sees
        // the new entries; an empty result leaves no valid PPL.
        ExtendedWarrantyFragment.getPplList(owner).clear();
        ExtendedWarrantyFragment.getPplList(owner).addAll(result);
        ExtendedWarrantyFragment.setPplAdapter(owner, new ArrayAdapter<>(owner.getActivity(), R.layout.item_list, R.id.text1,ExtendedWarrantyFragment.getPplList(owner)));
        ExtendedWarrantyFragment.getPplSpinner(owner).setAdapter(ExtendedWarrantyFragment.getPplAdapter(owner));
        ExtendedWarrantyFragment.getDashboard(owner).showProgress(false);
    }

    @Override
    public void onError(String message) {
        ExtendedWarrantyFragment.getDashboard(owner).showProgress(false);
        // The dashboard is the toast's context; the PPL list is left unchanged on error.
        Toast.makeText(ExtendedWarrantyFragment.getDashboard(owner), message, Toast.LENGTH_SHORT).show();
        // Any failure here is ignored, so this handler still works when getProgressHandle()
        // returns nothing usable.
        try{
            ExtendedWarrantyFragment.getProgressHandle(owner).setRefreshing(false);
        }
        catch (Exception e){
            //do nothing
        }
    }
}
