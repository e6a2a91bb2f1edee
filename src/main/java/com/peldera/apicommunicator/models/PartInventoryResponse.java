/*
 * Returns PartInventory entries in result, with total_results as a String that callers parse
 * before any numeric use. Both stay null until filled.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PartInventoryResponse {
    public ArrayList<PartInventory> result;

    public String total_results;

    public ArrayList<PartInventory> getResult() {
        return result;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setResult(ArrayList<PartInventory> result) {
        this.result = result;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
