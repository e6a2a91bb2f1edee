/*
 * Holds the PPL list in ppl_data; the setter stores the given list reference, so later changes to
 * that list show here.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PPLListResponse {
    public ArrayList<String> ppl_data;

    public ArrayList<String> getPpl_data() {
        return ppl_data;
    }

    public void setPpl_data(ArrayList<String> ppl_data) {
        this.ppl_data = ppl_data;
    }
}
