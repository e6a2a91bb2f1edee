/*
 * Collects the inputs for a schedule service submission: city_class, kms_period, labour_rate,
 * service_type, PPL, PL, and the paging pair offset and size. Each is a String with a public
 * field, getter and setter. No setter checks or converts its value.
 */
package com.peldera.apicommunicator.models;

public class ScheduleServiceSubmitRequest {
    public String city_class;

    public String kms_period;

    /**
     * labour_rate is text, so a rate such as 450.50 is stored as "450.50" and must be parsed by
     * whatever computes with it.
     */
    public String labour_rate;

    /**
     * offset and size are Strings here, unlike the int pair in PartStockRequest.
     */
    public String offset;

    public String PL;

    public String PPL;

    public String service_type;

    public String size;

    public String getCity_class() {
        return city_class;
    }

    public String getKms_period() {
        return kms_period;
    }

    public String getLabour_rate() {
        return labour_rate;
    }

    public String getOffset() {
        return offset;
    }

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getService_type() {
        return service_type;
    }

    public String getSize() {
        return size;
    }

    public void setCity_class(String city_class) {
        this.city_class = city_class;
    }

    public void setKms_period(String kms_period) {
        this.kms_period = kms_period;
    }

    public void setLabour_rate(String labour_rate) {
        this.labour_rate = labour_rate;
    }

    public void setOffset(String offset) {
        this.offset = offset;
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

    public void setSize(String size) {
        this.size = size;
    }
}
