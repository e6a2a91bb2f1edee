/*
 * Closes the dialog it was given when the view it is attached to is tapped. Nothing on the host
 * fragment is touched.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {
    private final JobEstimateFragment host;
    private final Dialog dialog;

    public DismissListener(JobEstimateFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
