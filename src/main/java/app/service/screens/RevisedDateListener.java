/*
 * Receives the date and time chosen in the slide date-time picker for an UpdateJobCardFragment and
 * writes them into the host's revised delivery fields. Cancelling the picker changes nothing.
 */
package app.service.screens;

import java.util.Date;

/**
 * Revised counterpart of DateSelectListener: shows the picked revised delivery date and time and
 * enables both revised freeze radio buttons.
 */
public class RevisedDateListener extends com.github.jjobes.slidedatetimepicker.SlideDateTimeListener {

    private final UpdateJobCardFragment host;

    public RevisedDateListener(UpdateJobCardFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onDateTimeSet(Date date) {
        // The shown text joins the host's date format and time format with " | ", so one Date
        // fills both halves.
        host.revDelEstimateView.setText(UpdateJobCardFragment.getFormatDelDate(host).format(date) + " | " + UpdateJobCardFragment.getFormatDelTime(host).format(date));
        host.isRevisedDelivery = true;
        host.revisedYesButton.setEnabled(true);
        host.revisedNoButton.setEnabled(true);
        // Stored in the slash format that the update request sends.
        UpdateJobCardFragment.setRevisedDeliveryEstimate(host, UpdateJobCardFragment.getRequestDateTimeFormat(host).format(date));
    }

    @Override
    public void onDateTimeCancel() {
        //do nothing
    }
}
