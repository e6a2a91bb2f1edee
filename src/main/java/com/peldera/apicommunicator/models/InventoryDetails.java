/*
 * One inventory row holding a location id and name, a product id and a quantity, all strings whose
 * upper-case names are the serialized keys.
 */
package com.peldera.apicommunicator.models;

public class InventoryDetails {

    public String INVLOC_ID;
    public String INVLOC_NAME;
    public String PROD_ID;
    /**
     * QTY is text, so totalling stock across rows needs parsing, and that parsing must handle a
     * null or non-numeric value.
     */
    public String QTY;

    public String getINVLOC_ID() {
        return INVLOC_ID;
    }

    public String getINVLOC_NAME() {
        return INVLOC_NAME;
    }

    public String getPROD_ID() {
        return PROD_ID;
    }

    public String getQTY() {
        return QTY;
    }

    public void setINVLOC_ID(String INVLOC_ID) {
        this.INVLOC_ID = INVLOC_ID;
    }

    public void setINVLOC_NAME(String INVLOC_NAME) {
        this.INVLOC_NAME = INVLOC_NAME;
    }

    public void setPROD_ID(String PROD_ID) {
        this.PROD_ID = PROD_ID;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }
}
