/*
 * Carries only master_type for a PPL list request; it stays null unless set.
 */
package com.peldera.apicommunicator.models;

public class PPLListRequest  {
    public String master_type;

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }
}
