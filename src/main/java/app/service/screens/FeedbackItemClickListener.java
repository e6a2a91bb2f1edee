/*
 * Handles a pick in the feedback area dropdown of FeedbackFragment.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastUtil;

/**
 * A feedback area picked from the dropdown becomes the filter text, and the keyboard is hidden.
 */
public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackFragment host;

    public FeedbackItemClickListener(FeedbackFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // toString is used rather than a cast, so any item type yields its text; the value goes to
        // setFilterText rather than being read back from the field.
        FeedbackFragment.setFilterText(host, parent.getItemAtPosition(position).toString());
        ToastUtil.hideKeyboard(host.getActivity());
    }
}
