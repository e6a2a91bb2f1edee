/*
 * Holds one page of Complaint objects in result, along with start, end and total_results as
 * Strings. Its shape matches ProbingQuestionResponse except for the list's element type, and
 * result stays null until set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ProbingSheetResponse {
    public String end;
    public ArrayList<Complaint> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<Complaint> getResult() {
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

    public void setResult(ArrayList<Complaint> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
