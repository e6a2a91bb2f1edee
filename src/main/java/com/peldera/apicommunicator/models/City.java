/*
 * Pairs a city name with its city_class, both public Strings with plain accessors and no
 * validation.
 */
package com.peldera.apicommunicator.models;

public class City {
    public String city;
    public String city_class;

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
}
