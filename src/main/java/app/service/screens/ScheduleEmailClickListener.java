/*
 * Email-button handler for a ScheduleServiceFragment. It opens the email dialog only after an
 * estimate has been generated, and warns the user otherwise.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class ScheduleEmailClickListener implements View.OnClickListener
{
	//region Vars
	public final ScheduleServiceFragment fragment;
	//endregion


	public ScheduleEmailClickListener
		(
				ScheduleServiceFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onClick(View view)
	{
		// The email dialog opens only if selection is valid, schedule services exist, and the
		// details header is visible.
		if (fragment.validateSelection())
		{
			// A null or empty service list and a hidden details header both give the same warning.
			// A failed validateSelection shows nothing from here.
			if ( fragment.getScheduleServices() != null &&
				 fragment.getScheduleServices().size() > 0	)
			{
				if (fragment.getDetailsHeaderLayout().getVisibility() == View.VISIBLE)
					fragment.showEmailDialog();
				else ToastUtil.showWarning(fragment.getActivity(), "Please generate estimate.");
			}
			else ToastUtil.showWarning(fragment.getActivity(), "Please generate estimate.");
		}
	}
}
