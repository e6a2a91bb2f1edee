/*
 * Serializable holder for the same seven string fields as Categoryamc, used as the element type of
 * Categoryamc's itemList; being Serializable lets that list be serialized along with its parent.
 */
package com.peldera.sa.models;

import java.io.Serializable;

public class ItemDetailamc implements Serializable {
    /**
     * Start and end kms and dates are strings kept as given; nothing compares them or converts
     * them to numbers, so any format the caller supplies is kept.
     */
    public String amc_description, amc_end_date, amc_end_kms, amc_start_date, amc_start_kms, amc_status, amc_type;

    public String getAmc_description() {
        return amc_description;
    }

    public String getAmc_end_date() {
        return amc_end_date;
    }

    public String getAmc_end_kms() {
        return amc_end_kms;
    }

    public String getAmc_start_date() {
        return amc_start_date;
    }

    public String getAmc_start_kms() {
        return amc_start_kms;
    }

    public String getAmc_status() {
        return amc_status;
    }

    public String getAmc_type() {
        return amc_type;
    }

    public void setAmc_description(String amc_description) {
        this.amc_description = amc_description;
    }

    public void setAmc_end_date(String amc_end_date) {
        this.amc_end_date = amc_end_date;
    }

    public void setAmc_end_kms(String amc_end_kms) {
        this.amc_end_kms = amc_end_kms;
    }

    public void setAmc_start_date(String amc_start_date) {
        this.amc_start_date = amc_start_date;
    }

    public void setAmc_start_kms(String amc_start_kms) {
        this.amc_start_kms = amc_start_kms;
    }

    public void setAmc_status(String amc_status) {
        this.amc_status = amc_status;
    }

    public void setAmc_type(String amc_type) {
        this.amc_type = amc_type;
    }
}
