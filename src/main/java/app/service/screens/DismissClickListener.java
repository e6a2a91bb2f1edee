/*
 * Closes the dialog passed to its constructor when the attached view is clicked; nothing else
 * happens on the click.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener	implements View.OnClickListener
{
	//region Vars
	public final ProductEstimateFragment fragment;
	public final Dialog dialog;
	//endregion


	public DismissClickListener
		(
			ProductEstimateFragment fragment,
			Dialog dialog
		)
	{
		this.fragment = fragment;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
