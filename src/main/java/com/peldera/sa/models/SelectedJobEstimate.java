/*
 * Mutable row for the estimate picker: String fields for identity and display, a float value, and
 * a checked flag. Every field has a plain getter and setter, and none does any checking or
 * conversion.
 */
package com.peldera.sa.models;

/**
 * One labour or part row picked for the add-on job estimate. Labour rows carry labour_type and
 * billing hours in value; part rows carry the MRP in value. qty is a raw String.
 */
public class SelectedJobEstimate {
    public String id, code_number, description, type, qty, UoM, labour_type;
    /**
     * value is a float, so sums of many amounts may carry rounding error, e.g. 0.1f + 0.2f is not
     * exactly 0.3.
     */
    public float value;
    /**
     * Defaults to false, so a new row starts unchecked until setChecked(true).
     */
    public boolean checked;

    public String getCode_number() {
        return code_number;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLabour_type() {
        return labour_type;
    }

    public String getQty() {
        return qty;
    }

    public String getType() {
        return type;
    }

    public String getUoM() {
        return UoM;
    }

    public float getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabour_type(String labour_type) {
        this.labour_type = labour_type;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUoM(String UoM) {
        this.UoM = UoM;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
