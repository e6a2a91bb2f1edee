/*
 * Pairs a PART_ID with a list of InventoryDetails rows under inv_details. The list is null until
 * set, so an absent key needs a check before the list is used.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class InventoryDetailsResponse {
    public ArrayList<InventoryDetails> inv_details;
    public String PART_ID;

    public ArrayList<InventoryDetails> getInv_details() {
        return inv_details;
    }

    public String getPART_ID() {
        return PART_ID;
    }

    public void setInv_details(ArrayList<InventoryDetails> inv_details) {
        this.inv_details = inv_details;
    }

    public void setPART_ID(String PART_ID) {
        this.PART_ID = PART_ID;
    }
}
