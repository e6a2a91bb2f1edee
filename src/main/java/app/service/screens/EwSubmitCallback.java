/*
 * Handles the reply to the EW submit request of ExtendedWarrantyFragment. The returned row is
 * stored and turned into labelled text, one field per line.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.EWSubmitResult;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;
import java.util.ArrayList;

/**
 * Keeps the first EW detail row as the submit result, which the email button needs, and shows it
 * as text in the result view. Progress is hidden on success and on error; an error also hides and
 * drops the result, so an old one never stays next to changed inputs.
 */
public class EwSubmitCallback implements ResultCallback<ArrayList<EWSubmitResult>> {

    public final ExtendedWarrantyFragment fragment;

    public EwSubmitCallback(ExtendedWarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<EWSubmitResult> result) {
        // Only the first row is read, and an empty list makes get(0) throw; the value that
        // setSubmitResult returns is the one formatted below.
        EWSubmitResult ew = ExtendedWarrantyFragment.setSubmitResult(fragment, result.get(0));
        // Example: each field goes on its own line after its label, such as "EW Period :" followed
        // by the period; a null getter value is printed as "null" by string concatenation.
        String sb = "EW Value :" + ew.getEw_value() +
                "\nEW Period :" + ew.getEw_period() +
                "\nAge Band :" + ew.getEw_age_band() +
                "\nMax KMs :" + ew.getMax_kms() +
                "\nNo. of Days :" + ew.getNo_of_days() +
                "\nRemarks :" + ew.getRemarks();
        ExtendedWarrantyFragment.getResultText(fragment).setVisibility(View.VISIBLE);
        ExtendedWarrantyFragment.getResultText(fragment).setText(sb);
        ExtendedWarrantyFragment.getDashboard(fragment).showProgress(false);
    }

    @Override
    public void onError(String error) {
        ExtendedWarrantyFragment.getDashboard(fragment).showProgress(false);
        // The stored result is cleared before the view is hidden and emptied, and the error text
        // is shown last.
        ExtendedWarrantyFragment.setSubmitResult(fragment, null);
        ExtendedWarrantyFragment.getResultText(fragment).setVisibility(View.GONE);
        ExtendedWarrantyFragment.getResultText(fragment).setText("");
        ToastUtil.showMessage(fragment.getActivity(), error);
    }
}
