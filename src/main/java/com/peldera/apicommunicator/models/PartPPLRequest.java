/*
 * Carries a single PART_NUMBER String, which stays null until it is set.
 */
package com.peldera.apicommunicator.models;

public class PartPPLRequest {
    public String PART_NUMBER;

    public void setPART_NUMBER(String PART_NUMBER) {
        this.PART_NUMBER = PART_NUMBER;
    }

    public String getPART_NUMBER() {
        return PART_NUMBER;
    }
}
