/*
 * Checks the PL input each time its focus changes and keeps focus there until the selection is
 * valid.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class PlFocusListener implements View.OnFocusChangeListener {
    private final NsdCalculationFragment fragment;

    public PlFocusListener(final NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This runs on both gaining and losing focus; whenever the selected PL is not in the list,
        // focus is pulled back to the PL input and a toast is shown.
        if (!NsdCalculationFragment.getPlList(fragment).contains(NsdCalculationFragment.getSelectedPl(fragment))) {
            NsdCalculationFragment.getPlInput(fragment).requestFocus();
            Toast.makeText(fragment.getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
        }
    }
}
