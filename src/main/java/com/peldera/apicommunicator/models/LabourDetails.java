/*
 * One labour row made of eight public String fields, with plain getters and setters. No field
 * carries a serialization annotation, so a name-based mapper uses the field names as keys,
 * including the mixed-case UoM. LabourDetailsResponse holds these rows in its result list.
 */
package com.peldera.apicommunicator.models;

public class LabourDetails {

    public String UoM;
    public String billing_hours;
    public String id;
    public String labour_code;
    public String labour_description;
    public String labour_type;
    public String quantity;
    public String type;

    public String getBilling_hours() {
        return billing_hours;
    }

    public String getId() {
        return id;
    }

    public String getLabour_code() {
        return labour_code;
    }

    public String getLabour_description() {
        return labour_description;
    }

    public String getLabour_type() {
        return labour_type;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getType() {
        return type;
    }

    public String getUoM() {
        return UoM;
    }

    public void setBilling_hours(String billing_hours) {
        this.billing_hours = billing_hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabour_code(String labour_code) {
        this.labour_code = labour_code;
    }

    public void setLabour_description(String labour_description) {
        this.labour_description = labour_description;
    }

    public void setLabour_type(String labour_type) {
        this.labour_type = labour_type;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parameter is uoM with a lower-case u, so the bare UoM here is the field. Naming the
     * parameter UoM would turn this line into a self-assignment, and the field would never change.
     */
    public void setUoM(String uoM) {
        UoM = uoM;
    }
}
