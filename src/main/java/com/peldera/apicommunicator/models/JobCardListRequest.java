/*
 * Holds the three search values for a job card list call (chassis_num, division_id and
 * registration_num) as public Strings with plain getters and setters. The field names are already
 * snake_case, so a name-based serializer needs no key annotations.
 */
package com.peldera.apicommunicator.models;

public class JobCardListRequest {

    public String chassis_num;
    public String division_id;
    public String registration_num;

    public String getChassis_num() {
        return chassis_num;
    }

    public String getDivision_id() {
        return division_id;
    }

    public String getRegistration_num() {
        return registration_num;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setRegistration_num(String registration_num) {
        this.registration_num = registration_num;
    }
}
