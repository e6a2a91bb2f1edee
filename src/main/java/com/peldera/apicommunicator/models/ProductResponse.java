/*
 * Holds a list of product Strings under products_24by7; the setter keeps the list reference it is
 * given.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ProductResponse {
    public ArrayList<String> products_24by7;

    public ArrayList<String> getProducts_24by7() {
        return products_24by7;
    }

    public void setProducts_24by7(ArrayList<String> products_24by7) {
        this.products_24by7 = products_24by7;
    }
}
