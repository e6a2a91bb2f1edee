package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

/**
 * Cancel on the labour selection screen: restores the add-on job title and goes back.
 */
public class CancelSelectLabourClickListener implements View.OnClickListener {
    public final LabourListFragment fragment;

    public CancelSelectLabourClickListener(LabourListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LabourListFragment.getDashboard(fragment).setToolbarTitle(fragment.getString(R.string.add_on_job));
        fragment.getFragmentManager().popBackStack();
    }
}
