/*
 * Groups mob_Number, vehicle_no, PPL, city and state with a list of SelectedJobEstimate entries,
 * read and written through public fields or getters and setters. Unlike the category models it is
 * not Serializable, and jobEstimates starts null because no constructor creates it.
 */
package com.peldera.sa.models;

import java.util.ArrayList;

public class JobEstimateEmail {
    public String mob_Number,vehicle_no,PPL,city,state;
    /**
     * Declared as ArrayList rather than List, so setJobEstimates accepts only ArrayList instances.
     */
    public ArrayList<SelectedJobEstimate> jobEstimates;

    public String getCity() {
        return city;
    }

    public ArrayList<SelectedJobEstimate> getJobEstimates() {
        return jobEstimates;
    }

    public String getMob_Number() {
        return mob_Number;
    }

    public String getPPL() {
        return PPL;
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

    public void setJobEstimates(ArrayList<SelectedJobEstimate> jobEstimates) {
        this.jobEstimates = jobEstimates;
    }

    public void setMob_Number(String mob_Number) {
        this.mob_Number = mob_Number;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }
}
