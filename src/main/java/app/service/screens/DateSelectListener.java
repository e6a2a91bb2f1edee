package app.service.screens;

import java.util.Date;

public class DateSelectListener extends com.github.jjobes.slidedatetimepicker.SlideDateTimeListener {

    private final UpdateJobCardFragment host;

    public DateSelectListener(UpdateJobCardFragment host) {
        super();
        this.host = host;
    }

    /**
     * Shows the date and time joined by " | " and enables both initial-delivery radio buttons.
     */
    @Override
    public void onDateTimeSet(Date date) {
        host.iniDelEstView.setText(UpdateJobCardFragment.getDateFormat(host).format(date) + " | " + UpdateJobCardFragment.getTimeFormat(host).format(date));
        host.hasInitialDelivery = true;
        host.initialYesRadio.setEnabled(true);
        host.initialNoRadio.setEnabled(true);
        // The stored value uses the slash format, not the displayed label's format, so read this
        // value rather than the label.
        UpdateJobCardFragment.setInitialDeliveryEstimate(host, UpdateJobCardFragment.getSlashDateTimeFormat(host).format(date));
    }

    @Override
    public void onDateTimeCancel() {
        //do nothing
    }
}
