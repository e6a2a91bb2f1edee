/*
 * Holds one page of PartStock rows in result, with start, end and total_results as Strings. The
 * total is text here, while each PartStock has an int totalresults, so callers must parse it
 * before comparing or copying it across.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PartStockResponse {
    public String end;
    public ArrayList<PartStock> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<PartStock> getResult() {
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

    public void setResult(ArrayList<PartStock> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
