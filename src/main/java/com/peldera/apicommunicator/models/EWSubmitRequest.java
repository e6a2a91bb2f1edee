/*
 * Repeats the four fields of EWPeriodListRequest and adds ew_period, mob_Number, veh_sale_dt and
 * veh_current_kms, all as strings. Nothing here validates or converts them, so a reading of 15000
 * kms is stored as the text "15000" and the date stays in whatever format the caller supplies.
 */
package com.peldera.apicommunicator.models;

public class EWSubmitRequest {
    public String PL;
    public String PPL;
    public String number_of_row;
    public String start_row;
    public String ew_period;
    /**
     * The key is mob_Number with a capital N; field-name matching is case-sensitive, so input
     * keyed mob_number would not fill this field.
     */
    public String mob_Number;
    public String veh_sale_dt;
    public String veh_current_kms;

    public String getEw_period() {
        return ew_period;
    }

    public String getMob_Number() {
        return mob_Number;
    }

    public String getNumber_of_row() {
        return number_of_row;
    }

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getStart_row() {
        return start_row;
    }

    public String getVeh_current_kms() {
        return veh_current_kms;
    }

    public String getVeh_sale_dt() {
        return veh_sale_dt;
    }

    public void setEw_period(String ew_period) {
        this.ew_period = ew_period;
    }

    public void setMob_Number(String mob_Number) {
        this.mob_Number = mob_Number;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }

    public void setVeh_current_kms(String veh_current_kms) {
        this.veh_current_kms = veh_current_kms;
    }

    public void setVeh_sale_dt(String veh_sale_dt) {
        this.veh_sale_dt = veh_sale_dt;
    }
}
