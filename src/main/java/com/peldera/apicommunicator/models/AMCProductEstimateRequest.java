/*
 * Carries the inputs for an estimate query: the AMC and product type, the vehicle's kms and sale
 * date, the mobile number, PL and PPL, and offset and size paging values. Each of the nine fields
 * is public and paired with a plain getter and setter. Every value, the paging ones included, is a
 * String that this class never parses or validates.
 */
package com.peldera.apicommunicator.models;

public class AMCProductEstimateRequest {
    public String amc_type;
    /**
     * Kept as text like size, so a value such as "20" passes through unchanged and nothing here
     * rejects a negative or non-numeric entry.
     */
    public String offset;
    public String mob_Number;
    public String PL;
    public String PPL;
    public String product_type;
    public String size;
    public String veh_current_kms;
    public String veh_sale_dt;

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

    public String getMob_Number() {
        return mob_Number;
    }

    public void setMob_Number(String mob_Number) {
        this.mob_Number = mob_Number;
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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVeh_current_kms() {
        return veh_current_kms;
    }

    public void setVeh_current_kms(String veh_current_kms) {
        this.veh_current_kms = veh_current_kms;
    }

    public String getVeh_sale_dt() {
        return veh_sale_dt;
    }

    public void setVeh_sale_dt(String veh_sale_dt) {
        this.veh_sale_dt = veh_sale_dt;
    }
}
