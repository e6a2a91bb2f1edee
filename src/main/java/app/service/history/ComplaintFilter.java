/*
 * Turns typed text into a remote complaint search. performFiltering builds a ProbingSheetRequest,
 * stops the previous search and starts a new one. That search's ComplaintFilterCallback later
 * fills the same Results object and calls publishResults itself. The Results returned right away
 * is still empty, so the framework's own publish clears the rows first, and the server's matches
 * appear afterwards.
 */
package app.service.history;

import android.widget.Filter;

import app.api.ServiceRequests;
import app.callbacks.Startable;
import app.service.screens.ProbingSheetFragment;
import app.util.Logger;

import com.peldera.apicommunicator.models.Complaint;
import com.peldera.apicommunicator.models.ProbingSheetRequest;

import java.util.ArrayList;

public class ComplaintFilter extends Filter {
    public final ComplaintAdapter adapter;
    /** The search sent last; a newer one cancels it, so its late reply cannot replace newer matches. */
    public Startable search;

    /**
     * Public, so ComplaintFilterCallback outside the Filter family can fill it.
     */
    public static class Results extends FilterResults {
    }

    public ComplaintFilter(ComplaintAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Results results = new Results();
        // A null constraint starts no search, and the empty Results simply clears the rows.
        if (constraint != null) {

            ProbingSheetRequest request = new ProbingSheetRequest();

            // The same static radio that ComplaintAdapter reads decides which request field
            // carries the text. The other field is sent as an empty string.
            boolean isCodeRadio = ProbingSheetFragment.complaintCodeRadio.isChecked();

            Logger.debug("isComplainCode",""+isCodeRadio);
            if (isCodeRadio) {
                request.setComplaint_code(constraint.toString());
                request.setComplaint_desc("");
            } else {
                request.setComplaint_code("");
                request.setComplaint_desc(constraint.toString());
            }
            // Asks for nine rows starting at row 0, which is a first page only.
            request.setNumber_of_row("9");
            request.setStart_row("0");

            // start call api here and implement callback in ComplaintFilterCallback class
            if (search != null) {
                search.stop();
            }
            // The callback receives this Results object and the constraint, so it can publish the
            // reply for exactly this search.
            search = ServiceRequests.searchProbingSheets(request, new ComplaintFilterCallback(this, results, constraint));
        }
        // Returned with count 0 and no values. The actual matches arrive through the callback, not
        // through this return value.
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Public so that ComplaintFilterCallback can call it once the reply arrives.
        adapter.filteredComplaints.clear();
        if (results != null && results.count > 0) {
            // The cast relies on the callback having set values to an ArrayList of Complaint.
            adapter.filteredComplaints = (ArrayList<Complaint>) results.values;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
