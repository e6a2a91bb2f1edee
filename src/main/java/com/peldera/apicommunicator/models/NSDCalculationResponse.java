/*
 * Wraps a single NSDCalculation under nsd_data, which stays null until something sets it.
 */
package com.peldera.apicommunicator.models;

public class NSDCalculationResponse {
    public NSDCalculation nsd_data;

    public NSDCalculation getNsd_data() {
        return nsd_data;
    }

    public void setNsd_data(NSDCalculation nsd_data) {
        this.nsd_data = nsd_data;
    }
}
