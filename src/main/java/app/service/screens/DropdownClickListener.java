package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class DropdownClickListener	implements
									View.OnClickListener
{
	//region Vars
	public final CitySearchFragment fragment;
	//endregion


	public DropdownClickListener
		(
				CitySearchFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view)
	{
		// The dropdown opens first and is then sized to its content. The 80 offset is in pixels,
		// so its on-screen distance varies with density.
		CitySearchFragment.getPplInput(fragment).showDropDown();
		CitySearchFragment.getPplInput(fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		CitySearchFragment.getPplInput(fragment).setDropDownVerticalOffset(80);

	}
}
