/*
 * Mutable holder for the inputs of one NSD calculation request, with a public field plus a getter
 * and setter for each value. Every value is held as a String, including the _dt and _kms values,
 * size and offset. Callers must format numbers and dates themselves, and nothing here checks them.
 */
package com.peldera.apicommunicator.models;

public class NSDCalculationRequest {
    /**
     * Fields are public, so code can write them directly or through the setters; both paths change
     * the same storage.
     */
    public String jd_closed_dt;

    /**
     * size and offset are text here, while PartStockRequest keeps its paging pair as ints.
     */
    public String size;
    public String nsd_kms;
    public String offset;
    public String PL;
    public String PPL;
    public String veh_current_kms;
    public String veh_sale_dt;

    public String getJd_closed_dt() {
        return jd_closed_dt;
    }

    public String getNsd_kms() {
        return nsd_kms;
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

    public String getSize() {
        return size;
    }

    public String getVeh_current_kms() {
        return veh_current_kms;
    }

    public String getVeh_sale_dt() {
        return veh_sale_dt;
    }

    public void setJd_closed_dt(String jd_closed_dt) {
        this.jd_closed_dt = jd_closed_dt;
    }

    public void setNsd_kms(String nsd_kms) {
        this.nsd_kms = nsd_kms;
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

    public void setSize(String size) {
        this.size = size;
    }

    public void setVeh_current_kms(String veh_current_kms) {
        this.veh_current_kms = veh_current_kms;
    }

    public void setVeh_sale_dt(String veh_sale_dt) {
        this.veh_sale_dt = veh_sale_dt;
    }
}
