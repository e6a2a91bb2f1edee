/*
 * Hides the soft keyboard for the circulars fragment's activity whenever the attached view is
 * clicked.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class HideKeyboardListener	implements View.OnClickListener
{
	//region Vars
	public final CircularsFragment fragment;
	//endregion


	public HideKeyboardListener
		(
				CircularsFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onClick(View view)
	{
		ToastUtil.hideKeyboard(fragment.getActivity());
	}
}
