/*
 * Request body for the cities of a state, filled only through setters; offset and size are held as
 * Strings, not ints.
 */
package com.peldera.apicommunicator.models;

/**
 * The cities of one state, paged by offset and size.
 */
public class CityRequest {
    public String state_code;
    public String state_name;
    public String offset;
    public String size;

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
