/*
 * Pairs a PART_NUMBER with a list of PPL strings in PPL_LIST. The setter stores the list reference
 * itself, and either field may be null when it was never set.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PartPPLResponse {
    public String PART_NUMBER;

    public ArrayList<String> PPL_LIST;

    public void setPART_NUMBER(String PART_NUMBER) {
        this.PART_NUMBER = PART_NUMBER;
    }

    public void setPPL_LIST(ArrayList<String> PPL_LIST) {
        this.PPL_LIST = PPL_LIST;
    }

    public String getPART_NUMBER() {
        return PART_NUMBER;
    }

    public ArrayList<String> getPPL_LIST() {
        return PPL_LIST;
    }
}
