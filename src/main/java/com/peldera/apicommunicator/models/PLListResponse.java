/*
 * Holds the PL list as pl_data; the setter keeps the caller's list object itself, not a copy.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class PLListResponse {
    public ArrayList<String> pl_data;

    public ArrayList<String> getPl_data() {
        return pl_data;
    }

    public void setPl_data(ArrayList<String> pl_data) {
        this.pl_data = pl_data;
    }
}
