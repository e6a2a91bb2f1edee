/*
 * Click handler that closes the dialog it was built with; the owning fragment is stored but not
 * used by the click.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener  implements View.OnClickListener{
    public final NsdCalculationFragment owner;
    public final Dialog dialog;

    public DialogDismissClickListener(NsdCalculationFragment owner, Dialog dialog){
        this.owner=owner;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

    }
}
