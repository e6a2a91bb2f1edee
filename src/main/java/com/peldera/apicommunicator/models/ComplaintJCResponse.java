/*
 * Wraps the list of ComplaintJC rows found under sr_detail_records; the field stays null unless
 * that list is set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ComplaintJCResponse {

    public ArrayList<ComplaintJC> sr_detail_records;

    public ArrayList<ComplaintJC> getSr_detail_records() {
        return sr_detail_records;
    }

    public void setSr_detail_records(ArrayList<ComplaintJC> sr_detail_records) {
        this.sr_detail_records = sr_detail_records;
    }
}
