/*
 * Handles a tap on a service history group row by looking up the tapped entry's complaints in the
 * fragment's map keyed by history number. When that key has no list yet, it asks the fragment to
 * fetch complaints using the history number, special observation and row id. It always returns
 * false, so the list view still expands or collapses the group itself.
 */
package app.service.screens;

import android.view.View;
import android.widget.ExpandableListView;

import com.peldera.apicommunicator.models.ServiceHistory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.util.Logger;

public class ServiceHistoryGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    public final ServiceHistoryFragment fragment;

    public ServiceHistoryGroupClickListener(ServiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ServiceHistory historyItem = (ServiceHistory) ServiceHistoryFragment.getHistoryItems(fragment).get(groupPosition);
        String history_id = historyItem.getSR_HISTORY_NUM();
        // The special observation value is passed to fetchComplaints as its second argument under
        // the local name sr_no.
        String sr_no = historyItem.getSPECIAL_OBSERVATION();
        String row_id = historyItem.getSR_ROW_ID();
        Logger.debug("OnGroupClickListener", "click" + historyItem.getSR_HISTORY_NUM() + "--" + historyItem.toString());
        ArrayList complaints = (ArrayList) ServiceHistoryFragment.getComplaintsByKey(fragment).get(history_id);
        // This loop only logs each key and list size, and it casts every map value to ArrayList.
        for (Map.Entry entry : (Set<Map.Entry>) ServiceHistoryFragment.getComplaintsByKey(fragment).entrySet()) {
            Logger.debug("entry", "Entry key" + entry.getKey() + " Entry value size" + ((ArrayList) entry.getValue()).size());
        }
        // Complaints are loaded only once per history entry
        if (complaints == null) {
            fragment.fetchComplaints(history_id, sr_no, row_id);
        }
        return false;
    }
}
