/*
 * Done button for the labour list: with at least one labour selected it records an analytics
 * event, refreshes the estimate list, restores the add-on job title and returns to the previous
 * screen; with none selected it only shows a toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class SelectLabourClickListener implements View.OnClickListener {

    public final LabourListFragment fragment;

    public SelectLabourClickListener(LabourListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.selectedCount > 0) {
            // The analytics label upper-cases userId, so it must be non-null here.
            AnalyticsTracker.getInstance()
                    .trackEvent(
                            fragment.getResources().getString(R.string.ga_select_labour_screen),
                            fragment.getResources().getString(R.string.ga_button_click),
                            fragment.userId.toUpperCase(),
                            fragment.getResources().getString(R.string.ga_select_labour_done));
            // Refreshes the shared estimate list and shows it in JobEstimateFragment before the
            // title changes.
            JobEstimateFragment.showEstimateList();
            LabourListFragment.getDashboard(fragment).setToolbarTitle(fragment.getString(R.string.add_on_job));
            // Popping the back stack leaves this list and returns to the screen beneath it.
            fragment.getFragmentManager().
                    popBackStack();
        } else {
            ToastUtil.showToast(fragment.getActivity(), "Please select labour");
        }
    }
}
