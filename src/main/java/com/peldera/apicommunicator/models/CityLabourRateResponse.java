/*
 * Wraps the list of CityLabourRate entries; the getter returns the same ArrayList the setter
 * stored, or null if none was set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class CityLabourRateResponse {
    public ArrayList<CityLabourRate> labour_rates;

    public ArrayList<CityLabourRate> getLabour_rates() {
        return labour_rates;
    }

    public void setLabour_rates(ArrayList<CityLabourRate> labour_rates) {
        this.labour_rates = labour_rates;
    }
}
