/*
 * Click listener that closes the dialog passed in at construction; the parent fragment is stored
 * alongside it, but a click only dismisses the dialog.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener{
    public final ExtendedWarrantyFragment parentFragment;
    public final Dialog dialog;
    public DialogDismissListener(ExtendedWarrantyFragment parentFragment,Dialog dialog){
        this.parentFragment = parentFragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
