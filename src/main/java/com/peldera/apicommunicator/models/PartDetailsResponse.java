/*
 * Holds one page of PartDetails in result, together with start, end and total_results. The three
 * counters are Strings, so comparing or adding them needs parsing first. result stays null if
 * nothing sets it.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PartDetailsResponse {
    public String end;
    public ArrayList<PartDetails> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<PartDetails> getResult() {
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

    public void setResult(ArrayList<PartDetails> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
