/*
 * Guards the kms input on the NSD calculation screen. A touch reaches the field only while the
 * fragment's selected PL is an entry of its loaded PL list.
 */
package app.service.screens;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public class KmsTouchListener implements View.OnTouchListener {
    public final NsdCalculationFragment fragment;

    public KmsTouchListener(NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The kms field takes touches only once a listed PL is selected. Until then the touch is
        // consumed and focus goes back to the PL field, with the toast shown once per tap.
        if (NsdCalculationFragment.getPlList(fragment).contains(NsdCalculationFragment.getSelectedPl(fragment))) {
            // Returning false leaves the event to the field's own handling, so normal editing goes
            // ahead.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            NsdCalculationFragment.getPlInput(fragment).requestFocus();
            Toast.makeText(fragment.getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
