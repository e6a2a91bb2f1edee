/*
 * Holds one page of City results with its paging values. start, end and total_results are kept as
 * strings, so any arithmetic on them needs parsing first.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class CityResponse {
    public String end;
    /**
     * Stays null when no result list was set, and getResult returns this same list object.
     */
    public ArrayList<City> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<City> getResult() {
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

    public void setResult(ArrayList<City> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
