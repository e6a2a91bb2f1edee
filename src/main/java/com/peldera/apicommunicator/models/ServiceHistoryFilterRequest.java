/*
 * Request body for a filtered service-history search. It holds three flag strings, a chassis and a
 * registration number, an app name, and four status arrays that start as {"All"}, or {"TMPC","TM"}
 * for bu_unit. A request sent untouched therefore still carries those arrays, with null in every
 * String field.
 */
package com.peldera.apicommunicator.models;

/**
 * This carries filter flags and status lists instead of the paging fields of
 * ServiceHistoryRequest.
 */
public class ServiceHistoryFilterRequest {

    /**
     * The flags are free Strings, null until set; no value is checked here.
     */
    public String aggr_flag;
    public String amc_flag;
    public String camp_flag;
    /**
     * chassis_num and registration_num are separate fields; nothing here requires either one to be
     * set.
     */
    public String chassis_num;
    public String registration_num;
    public String app_name;
    /**
     * Each new instance gets its own default arrays, so a request built without these setters
     * still sends them. Passing null to a setter drops the default rather than restoring it.
     */
    public String[] agg_status={"All"};
    /**
     * bu_unit starts with two entries in this order; setBu_unit replaces the whole array.
     */
    public String[] bu_unit={"TMPC","TM"};
    public String[] amc_status={"All"};
    public String[] camp_status={"All"};

    /**
     * The getters return the stored arrays themselves, so writing into a returned array changes
     * this request's values.
     */
    public String[] getAgg_status() {
        return agg_status;
    }

    public String getAggr_flag() {
        return aggr_flag;
    }

    public String getAmc_flag() {
        return amc_flag;
    }

    public String[] getAmc_status() {
        return amc_status;
    }

    public String getApp_name() {
        return app_name;
    }

    public String[] getBu_unit() {
        return bu_unit;
    }

    public String getCamp_flag() {
        return camp_flag;
    }

    public String[] getCamp_status() {
        return camp_status;
    }

    public String getChassis_num() {
        return chassis_num;
    }

    public String getRegistration_num() {
        return registration_num;
    }

    /**
     * The setters keep the caller's array without copying it, so writes the caller makes later
     * show up in this request.
     */
    public void setAgg_status(String[] agg_status) {
        this.agg_status = agg_status;
    }

    public void setAggr_flag(String aggr_flag) {
        this.aggr_flag = aggr_flag;
    }

    public void setAmc_flag(String amc_flag) {
        this.amc_flag = amc_flag;
    }

    public void setAmc_status(String[] amc_status) {
        this.amc_status = amc_status;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setBu_unit(String[] bu_unit) {
        this.bu_unit = bu_unit;
    }

    public void setCamp_flag(String camp_flag) {
        this.camp_flag = camp_flag;
    }

    public void setCamp_status(String[] camp_status) {
        this.camp_status = camp_status;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public void setRegistration_num(String registration_num) {
        this.registration_num = registration_num;
    }
}
