/*
 * Holds ten string fields that match EWSubmitResult field for field, except that mob_Number is
 * absent. The class is a flat carrier with no checks, so null or empty values pass through
 * unchanged.
 */
package com.peldera.apicommunicator.models;

public class EmailEWData {
    public String ew_age_band;
    public String ew_period;
    /**
     * ew_value, max_kms and no_of_days are strings, so a value such as "12" must be parsed before
     * any arithmetic.
     */
    public String ew_value;
    public String max_kms;
    public String no_of_days;
    public String PL;
    public String PPL;
    /**
     * As in EWSubmitResult, the capitalized name makes Remarks the serialized key, and its setter
     * writes the lower-case parameter remarks, a separate name in Java, into this field.
     */
    public String Remarks;
    public String veh_current_kms;
    public String veh_sale_dt;

    public String getEw_age_band() {
        return ew_age_band;
    }

    public String getEw_period() {
        return ew_period;
    }

    public String getEw_value() {
        return ew_value;
    }

    public String getMax_kms() {
        return max_kms;
    }

    public String getNo_of_days() {
        return no_of_days;
    }

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getVeh_current_kms() {
        return veh_current_kms;
    }

    public String getVeh_sale_dt() {
        return veh_sale_dt;
    }

    public void setEw_age_band(String ew_age_band) {
        this.ew_age_band = ew_age_band;
    }

    public void setEw_period(String ew_period) {
        this.ew_period = ew_period;
    }

    public void setEw_value(String ew_value) {
        this.ew_value = ew_value;
    }

    public void setMax_kms(String max_kms) {
        this.max_kms = max_kms;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setVeh_current_kms(String veh_current_kms) {
        this.veh_current_kms = veh_current_kms;
    }

    public void setVeh_sale_dt(String veh_sale_dt) {
        this.veh_sale_dt = veh_sale_dt;
    }
}
