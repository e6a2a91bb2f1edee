/*
 * Wraps one list of validity strings in validity_24by7, which stays null until it is set or
 * filled.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ValidityResponse
{
    public ArrayList<String> validity_24by7;

    public ArrayList<String> getValidity_24by7() {
        return validity_24by7;
    }

    public void setValidity_24by7(ArrayList<String> validity_24by7) {
        this.validity_24by7 = validity_24by7;
    }
}
