/*
 * Wraps one page of Circular records along with start, end and total_results values kept as
 * Strings. The result getter returns the stored ArrayList itself, so changes one caller makes to
 * it are seen by any other holder of this response. Every field is null until set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class CircularResponse {
    public String start;
    public  ArrayList<Circular> result;
    public String total_results;
    public String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public ArrayList<Circular> getResult() {
        return result;
    }

    public void setResult(ArrayList<Circular> result) {
        this.result = result;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
