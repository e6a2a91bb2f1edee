/*
 * Request body of four strings: the PL and PPL values plus start_row and number_of_row for paging.
 * The paging numbers are strings too, so a caller sets for example "0" and "10" as text rather
 * than integers.
 */
package com.peldera.apicommunicator.models;

public class EWPeriodListRequest {

    public String PL;
    public String PPL;
    public String number_of_row;
    public String start_row;

    public String getNumber_of_row() {
        return number_of_row;
    }

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getStart_row() {
        return start_row;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }
}
