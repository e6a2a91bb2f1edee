/*
 * Holds a next-service calculation result as five public Strings with no annotations, so a
 * name-based mapper uses the snake_case field names as keys. Several accessor names differ from
 * their fields. toString lists every field for logging.
 */
package com.peldera.apicommunicator.models;

public class NSDCalculation {
    public String kms_run_per_day;
    public String next_service_date;
    public String veh_age_in_months;
    public String next_service_type;
    public String msg;

    /**
     * Named Age_of_vehicle_months but backed by veh_age_in_months, so rename the field and this
     * pair together.
     */
    public String getAge_of_vehicle_months() {
        return veh_age_in_months;
    }

    public String getKms_run_per_day() {
        return kms_run_per_day;
    }

    public String getMsg() {
        return msg;
    }

    public String getNext_Service_Date() {
        return next_service_date;
    }

    public String getNext_Service_Type() {
        return next_service_type;
    }

    public void setAge_of_vehicle_months(String veh_age_in_months) {
        this.veh_age_in_months = veh_age_in_months;
    }

    public void setKms_run_per_day(String kms_run_per_day) {
        this.kms_run_per_day = kms_run_per_day;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNext_Service_Date(String next_Service_Date) {
        this.next_service_date = next_Service_Date;
    }

    public void setNext_Service_Type(String next_service_type) {
        this.next_service_type = next_service_type;
    }

    /**
     * Wraps each value in single quotes. For example, a kms_run_per_day of "40" prints as
     * kms_run_per_day='40', and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "NSDCalculation{" +
                "kms_run_per_day='" + kms_run_per_day + '\'' +
                ", next_service_date='" + next_service_date + '\'' +
                ", veh_age_in_months='" + veh_age_in_months + '\'' +
                ", next_service_type='" + next_service_type + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
