/*
 * Holds the three values offset, PPL and size for a labour details call, with plain getters and
 * setters and no checks. All three are Strings, so callers convert any numbers before setting
 * them.
 */
package com.peldera.apicommunicator.models;

public class LabourDetailsRequest {

    public String offset;
    public String PPL;
    public String size;

    public String getOffset() {
        return offset;
    }

    public String getPPL() {
        return PPL;
    }

    public String getSize() {
        return size;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
