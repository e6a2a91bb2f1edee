/*
 * Handles a pick from the PPL dropdown of a ScheduleServiceFragment. It stores the matching
 * pplList entry and asks the dashboard for the PL list under that PPL. It then clears dependent
 * fields with clearFieldsFrom(1) and rebinds the PL input to a new adapter over the returned list.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.sa.R;

import app.util.Logger;

public class SchedulePplItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose PPL, PL list and PL adapter are replaced.
     */
    public final ScheduleServiceFragment owner;

    public SchedulePplItemClickListener(ScheduleServiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears any earlier validation error once a PPL is picked.
        ScheduleServiceFragment.getPplInput(owner).setError(null);
        String item = (String) parent.getItemAtPosition(position);

        // The clicked item must be in the PPL list. indexOf returns -1 otherwise, and get(-1)
        // throws.
        int postion = ScheduleServiceFragment.getPplList(owner).indexOf(item);
        Logger.debug("SelectedItem", ScheduleServiceFragment.getPplList(owner).get(postion));
        ScheduleServiceFragment.setPpl(owner, ScheduleServiceFragment.getPplList(owner).get(postion));
        // The request's PPL is read back from the fragment, so it equals the entry just stored.
        final PLListRequest plListRequest = new PLListRequest();
        plListRequest.setMaster_type("sche_service_labour");
        plListRequest.setPPL(ScheduleServiceFragment.getPpl(owner));
        // The PL list is reloaded for the new PPL, using the schedule-service labour master type.
        ScheduleServiceFragment.setPlList(owner,owner.getDashboard().loadPlList(ScheduleServiceFragment.getPlList(owner), ScheduleServiceFragment.getPlAdapter(owner), plListRequest));
        // The clear runs after the PL list is replaced and before the PL input gets its new
        // adapter.
        owner.clearFieldsFrom(1);
        // A new adapter is built because the PL list reference was just replaced.
        ScheduleServiceFragment.setPlAdapter(owner,new ArrayAdapter<String>(owner.getActivity(), R.layout.item_list, R.id.text1, ScheduleServiceFragment.getPlList(owner)));
        // From here the PL input filters over the list that loadPlList returned.
        owner.getPlInput().setAdapter(ScheduleServiceFragment.getPlAdapter(owner));
    }
}
