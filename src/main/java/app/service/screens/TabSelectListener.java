/*
 * Links tab selection on the circulars screen to the pager adapter's tab styling. The chosen tab
 * is highlighted and the tab left behind is dimmed, each by its position in the given TabLayout.
 */
package app.service.screens;

import com.google.android.material.tabs.TabLayout;

public class TabSelectListener implements
        TabLayout.OnTabSelectedListener
{
    //region Vars
    public final CircularsFragment fragment;
    public final CircularsFragment.CircularsPagerAdapter pagerAdapter;
    public final TabLayout layout;
    //endregion


    public TabSelectListener
    (
            CircularsFragment fragment,
            CircularsFragment.CircularsPagerAdapter pagerAdapter,
            TabLayout layout
    )
    {
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
        this.layout = layout;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        pagerAdapter.highlightTab(layout, tab.getPosition());
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
        // Reselecting applies the highlight again, so tapping the current tab leaves it
        // highlighted.
        pagerAdapter.highlightTab(layout, tab.getPosition());
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        pagerAdapter.dimTab(layout, tab.getPosition());
    }
}
