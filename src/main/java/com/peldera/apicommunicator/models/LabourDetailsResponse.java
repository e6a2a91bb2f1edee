/*
 * Holds a labour details reply: start, end and total_results as Strings next to a result list of
 * LabourDetails rows. Nothing here checks those three Strings against the size of result, so
 * callers read each one separately.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class LabourDetailsResponse {


    public String end;
    public ArrayList<LabourDetails> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<LabourDetails> getResult() {
        return result;
    }

    public String getStart() {
        return start;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setResult(ArrayList<LabourDetails> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
