/*
 * Carries PL and PPL together with offset and size values for a warranty service query, all four
 * as Strings with no defaults.
 */
package com.peldera.apicommunicator.models;

public class WarrantyServiceRequest {
    /**
     * The uppercase names still map cleanly under JavaBeans naming: getPL yields property PL,
     * because a name whose first two letters are capitals is not decapitalized.
     */
    public String PL;
    public String PPL;
    public String offset;
    public String size;

    public String getOffset() {
        return offset;
    }

    public String getPL() {
        return PL;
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

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
