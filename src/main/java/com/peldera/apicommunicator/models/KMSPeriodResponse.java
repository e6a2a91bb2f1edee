/*
 * Holds one ArrayList of Strings, kms_period. The getter returns that same instance, and the
 * setter replaces it.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class KMSPeriodResponse {

    public ArrayList<String> kms_period;

    public ArrayList<String> getKms_period() {
        return kms_period;
    }

    public void setKms_period(ArrayList<String> kms_period) {
        this.kms_period = kms_period;
    }
}
