/*
 * Click handler that asks the service-history fragment, reached through the given callback, to
 * open its vehicle details. ServiceHistoryCallback attaches it to the fetch button after each
 * successful history load.
 */
package app.service.screens;

import android.view.View;

public class HistoryClickListener implements View.OnClickListener {
    public final ServiceHistoryCallback serviceHistoryCallback;

    public HistoryClickListener(ServiceHistoryCallback serviceHistoryCallback) {
        this.serviceHistoryCallback = serviceHistoryCallback;
    }

    @Override
    public void onClick(View v) {
        ServiceHistoryFragment.openVehicleDetailsFor(serviceHistoryCallback.serviceHistoryFragment);
    }
}
