/*
 * Runs the delayed filtering of a DelayAutoCompleteTextView when a queued message arrives.
 */
package app.ui.adapters;

import android.os.Handler;
import android.os.Message;

import com.peldera.sa.views.view.DelayAutoCompleteTextView;

public class SuggestionHandler extends Handler {
    public final DelayAutoCompleteTextView view;

    public SuggestionHandler(DelayAutoCompleteTextView view) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so messages
        // run on that thread.
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a CharSequence or null; any other type throws ClassCastException here.
        DelayAutoCompleteTextView.performFilteringNow(view, (CharSequence) msg.obj, msg.arg1);
    }
}
