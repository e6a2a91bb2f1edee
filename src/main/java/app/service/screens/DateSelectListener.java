/*
 * Takes the date chosen in the date-time picker and writes it into the host's delivery estimate
 * view in two display formats joined by " | ". It also marks the initial delivery as set, enables
 * the yes and no buttons, and stores the date again in the request format. Cancelling leaves the
 * host unchanged.
 */
package app.service.screens;

import java.util.Date;

public class DateSelectListener extends com.github.jjobes.slidedatetimepicker.SlideDateTimeListener {

    private final UpdateJobCardFragment host;

    public DateSelectListener(UpdateJobCardFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onDateTimeSet(Date date) {
        host.iniDelEstimateView.setText(UpdateJobCardFragment.getFormatDelDate(host).format(date) + " | " + UpdateJobCardFragment.getFormatDelTime(host).format(date));
        host.isInitialDelivery = true;
        host.initYesButton.setEnabled(true);
        host.initNoButton.setEnabled(true);
        UpdateJobCardFragment.setInitialDeliveryEstimate(host, UpdateJobCardFragment.getRequestDateTimeFormat(host).format(date));
    }

    @Override
    public void onDateTimeCancel() {
        //do nothing
    }
}
