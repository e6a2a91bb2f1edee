/*
 * Asks for a part's inventory by PART_ID and organization_name. The two keys use different case
 * styles, and each must match its JSON key exactly.
 */
package com.peldera.apicommunicator.models;

public class InventoryDetailsRequest {
    public String PART_ID;
    public String organization_name;

    public String getOrganization_name() {
        return organization_name;
    }

    public String getPART_ID() {
        return PART_ID;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public void setPART_ID(String PART_ID) {
        this.PART_ID = PART_ID;
    }
}
