/*
 * Describes one circular with its id, name, description, category, PDF URL and last update time,
 * each a String with plain accessors. Order is also stored as text, but its getter and setter
 * expose it as an int.
 */
package com.peldera.apicommunicator.models;

public class Circular {

    public String last_upd_dt;
    public String id;
    public String Circular_Name;
    public String Circular_description;
    public String Category;
    public String PDF_URL;
    public String Order;

    public String getLast_upd_dt() {
        return last_upd_dt;
    }

    public void setLast_upd_dt(String last_upd_dt) {
        this.last_upd_dt = last_upd_dt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircular_Name() {
        return Circular_Name;
    }

    public void setCircular_Name(String circular_Name) {
        Circular_Name = circular_Name;
    }

    public String getCircular_description() {
        return Circular_description;
    }

    public void setCircular_description(String circular_description) {
        Circular_description = circular_description;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getPDF_URL() {
        return PDF_URL;
    }

    public void setPDF_URL(String PDF_URL) {
        this.PDF_URL = PDF_URL;
    }

    /**
     * Null or empty text gives 0; otherwise Integer.valueOf parses it, so "12" gives 12, while
     * "1.5", " 3" or a value past Integer.MAX_VALUE throws NumberFormatException.
     */
    public int getOrder() {
        if (Order == null || Order.equals("")) {
            return 0;
        }
        return Integer.valueOf(Order);
    }

    /**
     * Stores the decimal text, so setOrder(7) makes the field "7" and a later getOrder returns 7.
     */
    public void setOrder(int order) {
        Order = String.valueOf(order);
    }
}
