/*
 * Closes the dialog it was built with when clicked; PartStocksFragment attaches it to the dismiss
 * button of its send-email dialog.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final PartStocksFragment fragment;
    public final Dialog dialog;

    public DismissDialogClickListener(PartStocksFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
