/*
 * Sends a list of PartInventory entries together with an organization_name String.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PartInventoryRequest {
    public ArrayList<PartInventory> parts_data;
    public String organization_name;

    /**
     * Writes parts_data despite the name setList. It keeps the list reference, so entries added to
     * that list later still appear here.
     */
    public void setList(ArrayList<PartInventory> list) {
        this.parts_data = list;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public ArrayList<PartInventory> getList() {
        return parts_data;
    }

    public String getOrganization_name() {
        return organization_name;
    }
}
