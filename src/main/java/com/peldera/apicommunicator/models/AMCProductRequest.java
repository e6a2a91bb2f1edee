/*
 * Holds the filter for a product lookup by AMC type, PL and PPL, with offset and size as paging
 * values. All five fields are public Strings with plain accessors, and unlike
 * AMCProductEstimateRequest it carries no vehicle or mobile data.
 */
package com.peldera.apicommunicator.models;

public class AMCProductRequest {
    public String amc_type;

    public String offset;

    public String PL;

    public String PPL;

    public String size;

    public String getAmc_type() {
        return amc_type;
    }

    public void setAmc_type(String amc_type) {
        this.amc_type = amc_type;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }


    public String getPL() {
        return PL;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public String getPPL() {
        return PPL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
