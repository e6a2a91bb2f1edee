/*
 * Holds one page of ScheduleService objects in result, with start, end and total_results as
 * Strings, in the same shape as the other paged responses here. No counter is checked against the
 * list, so total_results can differ from result.size().
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ScheduleServiceDetailsResponse {

    public String end;

    public ArrayList<ScheduleService> result;

    public String start;

    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<ScheduleService> getResult() {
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

    public void setResult(ArrayList<ScheduleService> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
