/*
 * Confirms the parts selection. With selectedCount above zero, it logs the click, has
 * JobEstimateFragment show the estimate list, restores the add-on job title and pops back. With
 * nothing selected it only shows a toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class SelectPartsDoneClickListener implements View.OnClickListener {
    public final PartsSelectFragment addOnPartsFragment;

    public SelectPartsDoneClickListener(PartsSelectFragment addOnPartsFragment){
        this.addOnPartsFragment = addOnPartsFragment;
    }

    @Override
    public void onClick(View view) {
        // With zero parts selected the screen stays open and no analytics event is logged, unlike
        // cancel, which logs first.
        if(addOnPartsFragment.selectedCount >0){
            AnalyticsTracker.getInstance().trackEvent(addOnPartsFragment.getResources().getString(R.string.ga_parts_stock_screen),
                    addOnPartsFragment.getResources().getString(R.string.ga_button_click),
                    addOnPartsFragment.userId.toUpperCase(), addOnPartsFragment.getResources().getString(R.string.ga_select_parts_done));
            // This runs before the back stack is popped, while this fragment is still the one on
            // screen.
            JobEstimateFragment.showEstimateList();
            PartsSelectFragment.getDashboard(addOnPartsFragment).setToolbarTitle(addOnPartsFragment.getString(R.string.add_on_job));
            addOnPartsFragment.getFragmentManager().popBackStack();
        }else
            ToastUtil.showToast(addOnPartsFragment.getActivity(), "Please select parts");
    }
}
