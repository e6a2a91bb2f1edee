/*
 * The complaint rows sit one level down and are read as getData().getComplaints_jc(); neither
 * field is initialised, so either step may be null.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

/**
 * Complaint, job and part lines of one visit wrapped under data.
 */
public class ComplaintDataResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public ArrayList<ComplaintJC> complaints_jc;

        public ArrayList<ComplaintJC> getComplaints_jc() {
            return complaints_jc;
        }
    }
}
