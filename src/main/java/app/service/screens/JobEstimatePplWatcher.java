/*
 * Keeps the fragment's ppl field in step with the PPL input. On each text change it reads the
 * field's full text and stores it through setPpl; the other two TextWatcher callbacks do nothing.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class JobEstimatePplWatcher implements TextWatcher
{
    //region Vars
    public final JobEstimateFragment fragment;
    //endregion


    public JobEstimatePplWatcher
    (
            JobEstimateFragment fragment
    )
    {
        this.fragment = fragment;
    }


    /**
     * Copies every edit of the PPL field into ppl. So ppl holds raw typed text, which may not
     * match any PPL list entry.
     */
    @Override
    public void
    onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Runs on every keystroke and setText call, including the empty text written by
        // resetInputs level 0.
        JobEstimateFragment.setPpl(fragment, JobEstimateFragment.getPplInput(fragment).getText().toString());
    }


    @Override
    public void
    beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }


    @Override
    public void
    afterTextChanged(Editable s)
    {
    }
}
