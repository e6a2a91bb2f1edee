package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps tab styling in sync with selection. Two callbacks highlight the tab at its position and
 * the third dims it.
 */
public class TabSelectListener implements
        TabLayout.c_2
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
    public void
    a(TabLayout.f_2 tab)
    {
        pagerAdapter.highlightTab(layout, tab.c());
    }


    @Override
    public void
    b(TabLayout.f_2 tab)
    {
        pagerAdapter.highlightTab(layout, tab.c());
    }


    @Override
    public void
    c(TabLayout.f_2 tab)
    {
        pagerAdapter.dimTab(layout, tab.c());
    }
}
