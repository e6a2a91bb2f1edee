/*
 * On click, checks that the fragment's selected PL is one of its known PL values. If it is, focus
 * moves on to the KMs input. Otherwise focus goes back to the PL input and a short toast asks for
 * a valid PL.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class PlValidationListener implements View.OnClickListener {
    public final NsdCalculationFragment fragment;

    public PlValidationListener(NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!NsdCalculationFragment.getPlList(fragment).contains(NsdCalculationFragment.getSelectedPl(fragment))) {
            NsdCalculationFragment.getPlInput(fragment).requestFocus();
            Toast.makeText(fragment.getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
        } else {
            NsdCalculationFragment.getKmsInput(fragment).requestFocus();
        }
    }
}
