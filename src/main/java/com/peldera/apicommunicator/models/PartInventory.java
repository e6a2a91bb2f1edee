/*
 * Pairs a part's PART_ID and PART_NUM with its INVENTORY_COUNT, all as Strings.
 * PartInventoryRequest and PartInventoryResponse carry lists of these objects.
 */
package com.peldera.apicommunicator.models;

public class PartInventory {
    /**
     * The count is text, so callers must parse it before using it as a number.
     */
    public String INVENTORY_COUNT;
    public String PART_ID;
    public String PART_NUM;

    public String getINVENTORY_COUNT() {
        return INVENTORY_COUNT;
    }

    public String getPART_ID() {
        return PART_ID;
    }

    public String getPART_NUM() {
        return PART_NUM;
    }

    public void setINVENTORY_COUNT(String INVENTORY_COUNT) {
        this.INVENTORY_COUNT = INVENTORY_COUNT;
    }

    public void setPART_ID(String PART_ID) {
        this.PART_ID = PART_ID;
    }

    public void setPART_NUM(String PART_NUM) {
        this.PART_NUM = PART_NUM;
    }
}
