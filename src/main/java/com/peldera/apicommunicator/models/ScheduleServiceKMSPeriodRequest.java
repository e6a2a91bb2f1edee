/*
 * Holds service_type together with the PPL and PL values. It adds service_type to the two fields
 * of ScheduleServiceTypeRequest, and all three stay null until set.
 */
package com.peldera.apicommunicator.models;

public class ScheduleServiceKMSPeriodRequest {
    public String service_type;
    public String PPL;
    public String PL;

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getService_type() {
        return service_type;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
