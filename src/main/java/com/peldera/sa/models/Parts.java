/*
 * Holds six string fields for one row, with public fields, matching getters and setters, and no
 * Serializable marker, unlike the category and item models.
 */
package com.peldera.sa.models;

public class Parts {
    /**
     * desciption keeps this spelling in the field, getter and setter alike, so any name-based
     * lookup must use it; mrp, quantity and ttlcnt are strings, not numbers.
     */
    public String desciption, mrp, part_number, quantity, ttlcnt, UOM;

    public String getDesciption() {
        return desciption;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTtlcnt() {
        return ttlcnt;
    }

    public String getUOM() {
        return UOM;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTtlcnt(String ttlcnt) {
        this.ttlcnt = ttlcnt;

    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }
}
