/*
 * Wraps one list of service type names as strings, which stays null until it is set or filled.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ServiceTypeResponse {

    public ArrayList<String> service_types;

    public ArrayList<String> getService_types() {
        return service_types;
    }

    public void setService_types(ArrayList<String> service_types) {
        this.service_types = service_types;
    }
}
