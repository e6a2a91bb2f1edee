/*
 * Handles a pick from the PL dropdown of a ScheduleServiceFragment. It runs clearFieldsFrom(2),
 * stores the matching plList entry as the PL and starts loading the service types.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class SchedulePlItemClickListener	implements
											AdapterView.OnItemClickListener
{
	//region Vars
	public final ScheduleServiceFragment fragment;
	//endregion


	public SchedulePlItemClickListener
		(
			ScheduleServiceFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onItemClick
		(
			AdapterView<?>	parent,
			View view,
			int position,
			long id
		)
	{
		// The tapped position belongs to the filtered dropdown, not to plList. So the entry is
		// found again by its text.
		String selectedState = (String) parent.getItemAtPosition(position);
		// The text must be present in plList. The stored PL is the list's own string equal to it.
		int selectedPosition = ScheduleServiceFragment.getPlList(fragment).indexOf(selectedState);
		Logger.debug
				(
						"SelectedItem",
						ScheduleServiceFragment.getPlList(fragment).get(selectedPosition)
				);
		// The clear runs first, then the new PL is stored and service types are loaded for it.
		fragment.clearFieldsFrom
				(
						2
				);
		// A PPL pick calls clearFieldsFrom(1) instead, one below the 2 used here.
		fragment.setPl(ScheduleServiceFragment.getPlList(fragment).get(selectedPosition));
		fragment.loadServiceTypes();
	}
}
