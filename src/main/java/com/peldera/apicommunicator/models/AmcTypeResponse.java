/*
 * Wraps one page of AMCType rows together with start, end and total_results values, all kept as
 * Strings. The accessors only read and assign, so nothing ties end minus start to the list's size.
 * The list getter returns the stored ArrayList itself, and every field is null until set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class AmcTypeResponse {
    public String start;

    public String total_results;

    public String end;

    public  ArrayList<AMCType> result;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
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

    public ArrayList<AMCType> getResult() {
        return result;
    }

    public void setResult(ArrayList<AMCType> result) {
        this.result = result;
    }
}
