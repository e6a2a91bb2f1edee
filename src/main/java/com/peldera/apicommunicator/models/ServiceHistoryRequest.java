/*
 * Carries the parameters of a paged service history request: a chassis number, a registration
 * number, a start row and a row count. All four are public Strings with plain getters and setters,
 * so row positions must be passed as text, nothing checks them or supplies a default, and an unset
 * field stays null.
 */
package com.peldera.apicommunicator.models;

public class ServiceHistoryRequest {
    public String chassis_num;
    public String registration_num;
    /**
     * start_row and number_of_row together select one page, for example "0" and "20", but no code
     * here checks that they are numeric or consistent.
     */
    public String start_row;
    public String number_of_row;

    public String getChassis_num() {
        return chassis_num;
    }

    public String getNumber_of_row() {
        return number_of_row;
    }

    public String getRegistration_num() {
        return registration_num;
    }

    public String getStart_row() {
        return start_row;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public void setNumber_of_row(String number_of_row) {
        this.number_of_row = number_of_row;
    }

    public void setRegistration_num(String registration_num) {
        this.registration_num = registration_num;
    }

    public void setStart_row(String start_row) {
        this.start_row = start_row;
    }
}
