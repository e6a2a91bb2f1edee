/*
 * Represents one part stock row: text attributes, an int totalresults and a boolean isChecked. The
 * flag has its own accessors, isChecked and setChecked, so each object carries its own true/false
 * mark alongside the row data.
 */
package com.peldera.apicommunicator.models;

public class PartStock {
    public String INVENTORY_COUNT;
    public String id;
    public String PPL;
    public String part_desc;
    public String part_id;
    public String part_number;
    public String Qty;
    /**
     * An int, unlike the String total_results in PartStockResponse, so it reads 0 when never set.
     */
    public int totalresults;
    public String UMRP;
    public String UoM;
    /**
     * Starts false for every new object, whichever constructor built it.
     */
    public boolean isChecked;



    /**
     * Sets only part_desc. Every other String stays null, totalresults stays 0 and isChecked stays
     * false.
     */
    public PartStock(String part_desc) {
        this.part_desc = part_desc;
    }

    public PartStock() {
    }

    public String getINVENTORY_COUNT() {
        return INVENTORY_COUNT;
    }

    public String getId() {
        return id;
    }

    public String getPPL() {
        return PPL;
    }

    public String getPart_desc() {
        return part_desc;
    }

    public String getPart_id() {
        return part_id;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getQty() {
        return Qty;
    }

    public int getTotalresults() {
        return totalresults;
    }

    public String getUMRP() {
        return UMRP;
    }

    public String getUoM() {
        return UoM;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setINVENTORY_COUNT(String INVENTORY_COUNT) {
        this.INVENTORY_COUNT = INVENTORY_COUNT;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setPart_desc(String part_desc) {
        this.part_desc = part_desc;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    /**
     * Writes Qty directly because the parameter qty differs from it only in case.
     */
    public void setQty(String qty) {
        Qty = qty;
    }

    public void setTotalresults(int totalresults) {
        this.totalresults = totalresults;
    }

    public void setUMRP(String UMRP) {
        this.UMRP = UMRP;
    }

    public void setUoM(String uoM) {
        UoM = uoM;
    }
}
