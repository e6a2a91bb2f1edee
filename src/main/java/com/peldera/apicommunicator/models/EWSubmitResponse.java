/*
 * Page of EWSubmitResult rows with string paging values, shaped like CityResponse except that the
 * list sits under ew_data.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class EWSubmitResponse {

    public String end;
    public ArrayList<EWSubmitResult> ew_data;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    /**
     * Named getResult but reads ew_data, as setResult writes it, so Java callers say result while
     * the serialized key stays ew_data.
     */
    public ArrayList<EWSubmitResult> getResult() {
        return ew_data;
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

    public void setResult(ArrayList<EWSubmitResult> ew_data) {
        this.ew_data = ew_data;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }

}
