/*
 * Handles the circulars list response. It replaces the static list shared by CircularsFragment,
 * rebuilds the fragment's category titles and asks the fragment to set up its tabs. A null result
 * changes nothing. An error hides progress and shows the message.
 */
package app.service.screens;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.Circular;

import java.util.ArrayList;
import java.util.HashSet;

public class CircularListCallback implements ResultCallback<ArrayList<Circular>>
{
	//region Vars
	public final CircularsFragment fragment;
	//endregion


	public CircularListCallback
		(
				CircularsFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void
	onSuccess(ArrayList<Circular> result)
	{
		if (result != null)
		{
			try
			{
				fragment.dashboard.showProgress(false);
				// A fresh HashSet per response keeps one entry per category, so five circulars in
				// two categories give two titles.
				fragment.titles = new HashSet<>();
				// Clearing before addAll replaces earlier circulars rather than appending to them.
				CircularsFragment.circulars.clear();
				CircularsFragment.circulars.addAll(result);
				for (Circular element : result)
				{
					fragment.titles.add(element.getCategory());
				}
				fragment.setupTabs();
			}
			catch (Exception ignored)
			{
			}
		}
	}


	@Override
	public void
	onError(String message)
	{
		fragment.dashboard.showProgress(false);
		ToastUtil.showError(fragment.getActivity(), message);
	}
}
