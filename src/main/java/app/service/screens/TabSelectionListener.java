package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

/**
 * Keeps the tab highlight in step with tab events. a and b highlight the tab and c removes the
 * highlight. All three hide the keyboard.
 */
public class TabSelectionListener implements TabLayout.c_2 {
    public final FeedbackFragment2 host;
    public TabSelectionListener(FeedbackFragment2 host){
        this.host=host;
    }
    @Override
    public void a(TabLayout.f_2 tab) {
        FeedbackFragment2.getPagerAdapter(host).highlightTab(FeedbackFragment2.getTabLayout(host), tab.c());
        ToastUtil.hideKeyboard(host.f());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        FeedbackFragment2.getPagerAdapter(host).highlightTab(FeedbackFragment2.getTabLayout(host), tab.c());
        ToastUtil.hideKeyboard(host.f());
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        FeedbackFragment2.getPagerAdapter(host).unhighlightTab(FeedbackFragment2.getTabLayout(host), tab.c());
        ToastUtil.hideKeyboard(host.f());
    }
}
