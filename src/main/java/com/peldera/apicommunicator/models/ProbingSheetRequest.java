/*
 * Holds a complaint_desc and complaint_code, with a row window given by start_row and
 * number_of_row. All four are Strings, so a window of 20 rows starting at row 40 is set as "40"
 * and "20". Nothing here checks that they parse as numbers.
 */
package com.peldera.apicommunicator.models;

public class ProbingSheetRequest {

    public String complaint_desc;
    public String complaint_code;
    public String  number_of_row;
    public String start_row;

    public String getComplaint_desc() {
        return complaint_desc;
    }

    public String getComplaint_code() {
        return complaint_code;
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

    public void setComplaint_code(String complaint_code) {
        this.complaint_code = complaint_code;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }
}
