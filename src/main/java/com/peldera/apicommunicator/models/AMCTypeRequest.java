/*
 * Asks for a slice of rows by start_row and number_of_row, both kept as Strings; nothing here
 * checks that they are numeric or non-negative.
 */
package com.peldera.apicommunicator.models;

public class AMCTypeRequest {
    public String start_row;
    public String number_of_row;

    public String getStart_row() {
        return start_row;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }

    public String getNumber_of_row() {
        return number_of_row;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }
}
