/*
 * Wraps a list of product names as plain strings; the getter returns the stored list itself, not a
 * copy.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class AMCProductResponse {
    public ArrayList<String> amc_products;

    public ArrayList<String> getAmc_products() {
        return amc_products;
    }

    public void setAmc_products(ArrayList<String> amc_products) {
        this.amc_products = amc_products;
    }
}
