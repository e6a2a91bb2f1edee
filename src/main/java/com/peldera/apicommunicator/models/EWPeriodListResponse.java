/*
 * Holds the ew_period values as a plain list of strings, null until the list is set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class EWPeriodListResponse {
    public ArrayList<String> ew_period;

    public ArrayList<String> getEw_period() {
        return ew_period;
    }

    public void setEw_period(ArrayList<String> ew_period) {
        this.ew_period = ew_period;
    }
}
