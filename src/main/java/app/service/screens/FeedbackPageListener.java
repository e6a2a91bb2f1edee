package app.service.screens;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.Logger;

/**
 * When the user swipes between pages, refreshes the page now shown. Page 0 reruns
 * FeedbackFragment.onResume and page 1 resets the history list.
 */
public class FeedbackPageListener implements ViewPager.OnPageChangeListener
{
	public final FeedbackFragment2  feedbackFragment;



    public FeedbackPageListener(FeedbackFragment2 feedbackFragment2)
    {
        this.feedbackFragment = feedbackFragment2;
    }

    @Override
    public void onPageSelected (int i)
    {

        Logger.debug("ViewPager CurrentPage",""+ FeedbackFragment2.getViewPager(feedbackFragment).getCurrentItem());

        // getItem returns the instance held by the adapter. The casts below depend on Feedback
        // being added first and Feedback History second.
        Fragment fragment =  FeedbackFragment2.getPagerAdapter(feedbackFragment).getItem(FeedbackFragment2.getViewPager(feedbackFragment).getCurrentItem());

        if (FeedbackFragment2.getViewPager(feedbackFragment).getCurrentItem() == 0 && fragment != null)
        {
            ((FeedbackFragment) fragment).onResume();
        }

        if (FeedbackFragment2.getViewPager(feedbackFragment).getCurrentItem() == 1 && fragment != null)
        {
            ((FeedbackHistoryFragment) fragment).resetList();

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
