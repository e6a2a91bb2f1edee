/*
 * Holds the PPL plus offset and size for a page of part details. offset and size are Strings here,
 * so callers turn page numbers into text before setting them.
 */
package com.peldera.apicommunicator.models;

public class PartDetailsRequest {
    public String PPL;
    public String offset;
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
