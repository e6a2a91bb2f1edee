/*
 * Holds one page of ProbingQuestion objects in result, with start, end and total_results kept as
 * Strings. setResult stores the list by reference, and result is null until set, so callers check
 * it before iterating.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ProbingQuestionResponse {
    public String end;
    public ArrayList<ProbingQuestion> result;
    public String start;
    public String total_results;

    public String getEnd() {
        return end;
    }

    public ArrayList<ProbingQuestion> getResult() {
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

    public void setResult(ArrayList<ProbingQuestion> result) {
        this.result = result;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
