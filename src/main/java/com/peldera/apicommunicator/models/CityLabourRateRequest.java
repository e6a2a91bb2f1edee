/*
 * Requests labour rates filtered by city, with offset and size as paging values; all three stay
 * Strings and are neither parsed nor checked here.
 */
package com.peldera.apicommunicator.models;

public class CityLabourRateRequest {
    public String offset;
    public String size;
    public String city;


    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
