/*
 * Handles a pick from the kms dropdown of a ScheduleServiceFragment. It clears the field's error
 * and stores the matching entry of kmsPeriods as the kms selection.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class ScheduleKmsItemClickListener implements AdapterView.OnItemClickListener {

    public final ScheduleServiceFragment fragment;

    public ScheduleKmsItemClickListener(ScheduleServiceFragment autoCompleteFragment) {
        this.fragment = autoCompleteFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The error clears before the lookup. The clicked text must be in the kms periods, or
        // indexOf gives -1 and get(-1) throws.
        ScheduleServiceFragment.getKmsInput(fragment).setError(null);
        String selectedItem = (String) parent.getItemAtPosition(position);
        // The position belongs to the filtered dropdown, so the entry is found again in kmsPeriods
        // by its text.
        int indexOf = fragment.getKmsPeriods().indexOf(selectedItem);
        Logger.debug("SelectedItem", fragment.getKmsPeriods().get(indexOf));
        ScheduleServiceFragment.setKmsSelection(fragment, fragment.getKmsPeriods().get(indexOf));
    }
}
