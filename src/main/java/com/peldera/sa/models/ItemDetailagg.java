/*
 * Serializable holder for the same five string fields as Categoryagg, used as the element type of
 * Categoryagg's itemList; it has no list of its own, so nesting stops at one level.
 */
package com.peldera.sa.models;

import java.io.Serializable;

public class ItemDetailagg implements Serializable {
    /**
     * Values are stored as given, with no parsing of amounts or dates and no null checks.
     */
    public String agg_amount, agg_end_date, agg_name, agg_start_date, agg_status;

    public String getAgg_amount() {
        return agg_amount;
    }

    public String getAgg_end_date() {
        return agg_end_date;
    }

    public String getAgg_name() {
        return agg_name;
    }

    public String getAgg_start_date() {
        return agg_start_date;
    }

    public String getAgg_status() {
        return agg_status;
    }

    public void setAgg_amount(String agg_amount) {
        this.agg_amount = agg_amount;
    }

    public void setAgg_end_date(String agg_end_date) {
        this.agg_end_date = agg_end_date;
    }

    public void setAgg_name(String agg_name) {
        this.agg_name = agg_name;
    }

    public void setAgg_start_date(String agg_start_date) {
        this.agg_start_date = agg_start_date;
    }

    public void setAgg_status(String agg_status) {
        this.agg_status = agg_status;
    }
}
