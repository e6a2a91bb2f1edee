/*
 * Carries one validity String, null until set, and nothing else.
 */
package com.peldera.apicommunicator.models;

public class ProductRequest {
    public String validity;

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
