/*
 * Holds a city, its city_class and its labour_rate. The rate is text, so a caller must parse it
 * before any arithmetic, and null or empty values pass through unchanged.
 */
package com.peldera.apicommunicator.models;

public class CityLabourRate {
    public String city;
    public String city_class;
    public String labour_rate;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_class() {
        return city_class;
    }

    public void setCity_class(String city_class) {
        this.city_class = city_class;
    }

    public String getLabour_rate() {
        return labour_rate;
    }

    public void setLabour_rate(String labour_rate) {
        this.labour_rate = labour_rate;
    }
}
