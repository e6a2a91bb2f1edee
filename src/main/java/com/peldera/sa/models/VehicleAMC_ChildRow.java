/*
 * Three String fields, each with a setter and no getter; a field not set stays null.
 */
package com.peldera.sa.models;

/**
 * Description, end date and status of one agreement or AMC line. Public fields, so values may be
 * read directly.
 */
public class VehicleAMC_ChildRow {
    public String description, end_date, status;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
