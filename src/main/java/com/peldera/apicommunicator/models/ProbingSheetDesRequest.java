/*
 * Holds complaint_desc and a row window, start_row and number_of_row, both as Strings. It has the
 * same fields as ProbingSheetRequest except complaint_code.
 */
package com.peldera.apicommunicator.models;

public class ProbingSheetDesRequest {

    public String complaint_desc;
    public String  number_of_row;
    public String start_row;
    public String getComplaint_desc() {
        return complaint_desc;
    }

    public String getNumber_of_row() {
        return number_of_row;
    }

    public String getStart_row() {
        return start_row;
    }

    public void setComplaint_desc(String complaint_desc) {
        this.complaint_desc = complaint_desc;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }
}
