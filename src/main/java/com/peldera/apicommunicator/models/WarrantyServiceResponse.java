/*
 * Holds one batch of WarrantyService results together with start, end and total_results, all three
 * counters kept as Strings.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class WarrantyServiceResponse {
    /**
     * Nothing here ties the counters to the list: result.size() is never compared with start or
     * end, and total_results must be parsed before any arithmetic. result and every counter stay
     * null until set.
     */
    public String end;
    public ArrayList<WarrantyService> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<WarrantyService> getResult() {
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

    public void setResult(ArrayList<WarrantyService> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
