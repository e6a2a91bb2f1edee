/*
 * Receives the product names requested by fetchAmcProducts. On success it copies them into the
 * fragment's productNames, installs a fresh adapter on the product field and hides the progress
 * indicator. On error it hides progress and shows the error text.
 */
package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.R;

import java.util.ArrayList;

/**
 * Fills the product spinner of AmcProductEstimateFragment with the received names.
 */
public class AmcProductListCallback implements ResultCallback<ArrayList<String>> {
    private final AmcProductEstimateFragment fragment;

    public AmcProductListCallback(final AmcProductEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<String> value) {
        // The existing list is cleared and refilled, so the list object handed to the new adapter
        // stays the same.
        AmcProductEstimateFragment.getProductNames(fragment).clear();
        // value must not be null, since addAll throws on a null collection.
        AmcProductEstimateFragment.getProductNames(fragment).addAll(value);
        // A new adapter is needed each time, because clearFieldsFrom sets the product field's
        // adapter to null.
        fragment.setProductAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.item_list, R.id.text1, AmcProductEstimateFragment.getProductNames(fragment)));
        AmcProductEstimateFragment.getProductSpinner(fragment).setAdapter(fragment.getProductAdapter());
        // The progress indicator is hidden on both success and error.
        AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);
    }

    @Override
    public void onError(String error) {
        AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);
        ToastUtil.showError(fragment.getActivity(), error);
    }
}
