/*
 * Receives the reply to one complaint search and publishes it through the filter that started the
 * search. It uses the Results object and typed text captured when the search began.
 */
package app.service.history;

import android.widget.Filter;

import com.peldera.apicommunicator.models.Complaint;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import java.util.ArrayList;

/*
 * Callback class to handle complaint filter
 */

public class ComplaintFilterCallback implements ResultCallback<ArrayList<Complaint>> {
    public final ComplaintFilter filter;
    public final ComplaintFilter.Results results;
    public final CharSequence constraint;

    public ComplaintFilterCallback(ComplaintFilter filter, ComplaintFilter.Results results, CharSequence constraint) {
        this.filter = filter;
        this.results = results;
        this.constraint = constraint;
    }

    @Override
    public void onSuccess(ArrayList<Complaint> result) {
        // Any exception here, such as one caused by a null list, is caught and dropped, so the
        // rows stay as they were last published.
        try {
            results.values = result;
            results.count = result.size();

            // Publishing from here, rather than through the framework, is what puts the server's
            // matches on screen.
            filter.publishResults(constraint, results);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {
        // Shows a fixed message and ignores the server's message text. The rows are left
        // unchanged.
        ToastUtil.showMessage(filter.adapter.context,"Complain code is not available!");
    }
}
