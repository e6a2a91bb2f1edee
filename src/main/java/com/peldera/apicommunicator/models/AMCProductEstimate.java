/*
 * Holds one estimate entry as plain strings: the product's value and validity figures, its type
 * and remarks, the AMC type with its end date and end kms, and the vehicle and contact fields that
 * also appear in AMCProductEstimateRequest. Each of the fifteen fields is public and has a
 * matching getter and setter that only read or assign it, with no parsing, checks or copying. Code
 * may use either the field or the accessor and will see the same value. Numbers and dates stay as
 * text, so a caller that needs arithmetic or date comparison must parse them first.
 */
package com.peldera.apicommunicator.models;

public class AMCProductEstimate {
    public String value;
    public String validity_yrs;
    public String validity_kms;
    public String product_type;
    public String remarks;
    /**
     * Counts and distances here, like validity_kms and veh_current_kms, are strings, so "12" and
     * "012" count as different values; any comparison must parse them first.
     */
    public String no_of_days;
    public String eligible_service;
    public String amc_type;
    public String amc_end_date;
    public String mob_Number;
    public String PL;
    public String PPL;
    public String veh_current_kms;
    public String veh_sale_dt;
    public String amc_end_kms;


    /**
     * Returns the stored text as is; nothing in the class checks that it is a date or relates it
     * to veh_sale_dt.
     */
    public String getAmc_end_date() {
        return amc_end_date;
    }

    public String getAmc_end_kms() {
        return amc_end_kms;
    }

    /**
     * Accepts any string, including null or empty, with no range check against veh_current_kms or
     * validity_kms.
     */
    public void setAmc_end_kms(String amc_end_kms) {
        this.amc_end_kms = amc_end_kms;
    }



    public void setAmc_end_date(String amc_end_date) {
        this.amc_end_date = amc_end_date;
    }

    public String getAmc_type() {
        return amc_type;
    }

    public void setAmc_type(String amc_type) {
        this.amc_type = amc_type;
    }

    public String getNo_of_days() {
        return no_of_days;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public String getEligible_service() {
        return eligible_service;
    }

    public void setEligible_service(String eligible_service) {
        this.eligible_service = eligible_service;
    }

    public String getMob_Number() {
        return mob_Number;
    }

    public void setMob_Number(String mob_Number) {
        this.mob_Number = mob_Number;
    }





    public void setValue(String value) {
        this.value = value;
    }

    public void setValidity_yrs(String validity_yrs) {
        this.validity_yrs = validity_yrs;
    }

    public void setValidity_kms(String validity_kms) {
        this.validity_kms = validity_kms;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getValue() {
        return value;
    }

    public String getValidity_yrs() {
        return validity_yrs;
    }

    public String getValidity_kms() {
        return validity_kms;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getRemarks() {
        return remarks;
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
