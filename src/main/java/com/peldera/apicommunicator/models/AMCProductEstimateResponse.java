/*
 * Wraps the list of AMCProductEstimate entries; the getter returns the same ArrayList the setter
 * stored, or null until one is set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class AMCProductEstimateResponse {
    public ArrayList<AMCProductEstimate> amc_data;

    public ArrayList<AMCProductEstimate> getAmc_data() {
        return amc_data;
    }

    public void setAmc_data(ArrayList<AMCProductEstimate> amc_data) {
        this.amc_data = amc_data;
    }
}
