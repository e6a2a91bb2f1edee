/*
 * Keeps the keyboard hidden while the circulars pager changes pages, and shows a toast whenever
 * the network is unavailable.
 */
package app.service.screens;

import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.util.ToastUtil;

public class PageChangeListener	implements
										ViewPager.OnPageChangeListener
{
	//region Vars
	public final CircularsFragment fragment;
	//endregion


	public PageChangeListener
		(
				CircularsFragment fragment
		)
	{
		this.fragment = fragment;
	}


	@Override
	public void onPageScrolled ( int position, float positionOffset,
			int positionOffsetPixels
		) {}


	@Override
	public void onPageSelected(int position)
	{
		ToastUtil.hideKeyboard(fragment.getActivity());
	}


	/**
	 * This runs on each scroll state change. One swipe passes through dragging, settling and idle,
	 * so it can show the offline toast up to three times.
	 */
	@Override
	public void onPageScrollStateChanged(int state)
	{
		ToastUtil.hideKeyboard(fragment.getActivity());
		if (!fragment.isNetworkAvailable())
		{
			Toast.makeText
					(
							fragment.dashboard,
							"No Internet Connection!!",
							Toast.LENGTH_SHORT
					)
					.show();
		}
	}
}
