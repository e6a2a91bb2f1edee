/*
 * Holds one record of string values together with a list of ItemDetailagg entries, reachable
 * through public fields or through matching getters and setters. Both this class and ItemDetailagg
 * are Serializable, so an instance can pass whole through Java serialization with its list.
 */
package com.peldera.sa.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Categoryagg implements Serializable {
    /**
     * Amounts and dates stay raw strings; nothing here parses or checks them, and each is null
     * until set.
     */
    public String agg_amount,agg_end_date,agg_name,agg_start_date,agg_status;
    public List<ItemDetailagg> itemList;

    /**
     * Starts itemList empty rather than null, so callers can add entries without a null check.
     */
    public Categoryagg() {
        this.itemList=new ArrayList<>();
    }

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

    public List<ItemDetailagg> getItemList() {
        return itemList;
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

    /**
     * Stores the given reference as is, so a null argument makes itemList null again.
     */
    public void setItemList(List<ItemDetailagg> itemList) {
        this.itemList = itemList;
    }
}
