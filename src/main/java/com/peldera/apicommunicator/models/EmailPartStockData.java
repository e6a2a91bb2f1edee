/*
 * Wraps a list of PartStock entries under the part_details key; the list is null until set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class EmailPartStockData {
    public ArrayList<PartStock> part_details;

    public ArrayList<PartStock> getPart_details() {
        return part_details;
    }

    public void setPart_details(ArrayList<PartStock> part_details) {
        this.part_details = part_details;
    }
}
