/*
 * Groups eight string fields with a list of ScheduleService entries from the apicommunicator
 * models package, read and written through public fields or the getters and setters below. It
 * repeats the fields of JobEstimateEmail and adds PL, kms_period and service_type, but does not
 * extend it, so code handling both must treat them as separate types.
 */
package com.peldera.sa.models;

import com.peldera.apicommunicator.models.ScheduleService;

import java.util.ArrayList;

public class JobEstimateScheduleServiceEmail {
    public String mob_Number,vehicle_no,PPL,city,state,PL,kms_period,service_type;
    /**
     * Starts null because no constructor assigns it; callers must call setJobEstimates before
     * adding entries through getJobEstimates.
     */
    public ArrayList<ScheduleService> jobEstimates;

    public String getCity() {
        return city;
    }

    public ArrayList<ScheduleService> getJobEstimates() {
        return jobEstimates;
    }

    public String getKms_period() {
        return kms_period;
    }

    public String getMob_Number() {
        return mob_Number;
    }

    public String getPL() {
        return PL;
    }

    public String getPPL() {
        return PPL;
    }

    public String getService_type() {
        return service_type;
    }

    public String getState() {
        return state;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setJobEstimates(ArrayList<ScheduleService> jobEstimates) {
        this.jobEstimates = jobEstimates;
    }

    public void setKms_period(String kms_period) {
        this.kms_period = kms_period;
    }

    public void setMob_Number(String mob_Number) {
        this.mob_Number = mob_Number;
    }

    public void setPL(String PL) {
        this.PL = PL;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }
}
