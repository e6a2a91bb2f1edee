/*
 * Clears any error shown on the service history input field each time the watched compound button
 * changes, whether it becomes checked or unchecked.
 */
package app.service.screens;

import android.widget.CompoundButton;

public class ChassisCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ServiceHistoryFragment fragment;

    public ChassisCheckChangeListener(ServiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ServiceHistoryFragment.getInputField(fragment).setError(null);
    }
}
