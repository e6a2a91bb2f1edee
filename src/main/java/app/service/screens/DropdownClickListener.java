/*
 * Opens the PPL suggestion list of the job estimate screen when the attached view is clicked.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class DropdownClickListener	implements
									View.OnClickListener
{
	//region Vars
	public final JobEstimateFragment fragment;
	//endregion


	public DropdownClickListener
		(
				JobEstimateFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view)
	{
		JobEstimateFragment.getPplInput(fragment).showDropDown();
		// After the list is shown, its height is set to wrap its items and it is offset 80 pixels
		// below the input.
		JobEstimateFragment.getPplInput(fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		JobEstimateFragment.getPplInput(fragment).setDropDownVerticalOffset(80);

	}
}
