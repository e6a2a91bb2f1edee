/*
 * Handles the service history Go button. After logging the click, it fetches the history when a
 * vehicle number is set and either the registration radio is checked or some chassis text has been
 * entered. With neither, it focuses the input and asks for a chassis number.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ServiceHistoryGoClickListener implements android.view.View.OnClickListener{
    public final ServiceHistoryFragment fragment;

    public ServiceHistoryGoClickListener(ServiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_service_history_screen), fragment.getResources().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.getResources().getString(R.string.ga_service_history_go));
        if (ServiceHistoryFragment.getRegistrationRadio(fragment).isChecked()){
            // In registration mode the field's error is cleared and its text is not checked.
            ServiceHistoryFragment.getInputField(fragment).setError(null);
            // Both fetch branches also need vehicleNo to be non-null; when it is null the click
            // does nothing and shows no message.
            if (fragment.vehicleNo !=null){
                fragment.fetchServiceHistory();
            }

        } else if (ServiceHistoryFragment.getInputField(fragment).getText().length() != 0) {
            if (fragment.vehicleNo !=null){
                fragment.fetchServiceHistory();
            }
        } else {
            ServiceHistoryFragment.getInputField(fragment).requestFocus();
            Toast.makeText(fragment.getActivity(), "Enter Valid Chassis NO.", Toast.LENGTH_SHORT).show();
        }
    }
}
