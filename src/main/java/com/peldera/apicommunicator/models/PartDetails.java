/*
 * Describes one part row from a part details listing, with a public field plus a getter and setter
 * for each attribute. All values are Strings, including MRP, quantity and total_gty, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.peldera.apicommunicator.models;

public class PartDetails {
    /**
     * Field names mix cases (MRP, Part_Number, UoM). If a mapper matches by field name, as Gson
     * does without annotations, each name must equal its key exactly.
     */
    public String MRP;
    public String Part_Number;
    public String UoM;
    public String id;
    public String part_description;
    public String quantity;
    public String total_gty;
    public String type;


    public String getId() {
        return id;
    }

    public String getMRP() {
        return MRP;
    }

    public String getPart_Number() {
        return Part_Number;
    }

    public String getPart_description() {
        return part_description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal_gty() {
        return total_gty;
    }

    public String getType() {
        return type;
    }

    public String getUoM() {
        return UoM;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    /**
     * Assigns without this. because the parameter differs from the field Part_Number only in case.
     */
    public void setPart_Number(String part_Number) {
        Part_Number = part_Number;
    }

    public void setPart_description(String part_description) {
        this.part_description = part_description;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTotal_gty(String total_gty) {
        this.total_gty = total_gty;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUoM(String uoM) {
        UoM = uoM;
    }

}
