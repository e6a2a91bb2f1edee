/*
 * Holds only the PPL and PL Strings; ScheduleServiceKMSPeriodRequest repeats them with
 * service_type added.
 */
package com.peldera.apicommunicator.models;

public class ScheduleServiceTypeRequest {
    public String PPL;
    public String PL;

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }
}
