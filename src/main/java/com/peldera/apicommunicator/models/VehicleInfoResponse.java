/*
 * Wraps a list of VehicleInfo records in one field reachable under two property names.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class VehicleInfoResponse {
    public ArrayList<VehicleInfo> vehicle_details;

    public ArrayList<VehicleInfo> getVehicle_details() {
    	return vehicle_details;
    }

	/**
	 * getVi_records and setVi_records alias vehicle_details, so either pair reads or replaces the
	 * same list, which is null until set.
	 */
	public ArrayList<VehicleInfo> getVi_records() {
		return vehicle_details;
	}

	public void setVehicle_details(ArrayList<VehicleInfo> vehicle_details) {
    	this.vehicle_details = vehicle_details;
    }

	public void setVi_records(ArrayList<VehicleInfo> vi_records) {
		this.vehicle_details = vi_records;
	}
}
