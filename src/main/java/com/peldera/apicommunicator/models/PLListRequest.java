/*
 * Carries two text values for a PL list request, master_type and PPL; neither is checked or
 * defaulted, so an unset one stays null.
 */
package com.peldera.apicommunicator.models;

public class PLListRequest {
    public String master_type;
    public String PPL;

    public String getMaster_type() {
        return master_type;
    }

    public String getPPL() {
        return PPL;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }
}
