/*
 * Handles a pick from the schedule-service type dropdown. It stores the chosen type in the
 * fragment, clears the fields that depend on it, and reloads the kms options.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class ServiceTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ScheduleServiceFragment fragment;

    public ServiceTypeItemClickListener(ScheduleServiceFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Clears any earlier error on the service-type field before the new choice is applied.
        ScheduleServiceFragment.getServiceTypeInput(fragment).setError(null);
        String selectedItem = (String)adapterView.getItemAtPosition(i);
        // The tapped text is mapped back into the service-type list by value, since a filtered
        // dropdown's positions can differ from the list's.
        int index = ScheduleServiceFragment.getServiceTypes(fragment).indexOf(selectedItem);
        // If the tapped text is not in the list, indexOf gives -1 and get(-1) throws before
        // anything is stored. With duplicate entries, the first equal one is used, which has the
        // same value.
        Logger.debug("SelectedItem", ScheduleServiceFragment.getServiceTypes(fragment).get(index));
        ScheduleServiceFragment.setServiceTypeSelection(fragment, ScheduleServiceFragment.getServiceTypes(fragment).get(index));
        // Fields from level 3 on are cleared and the kms list is reloaded for the new type.
        fragment.clearFieldsFrom(3);
        fragment.loadScheduleServiceKms();
    }
}
