/*
 * Records one agreement: its number, name, start and end dates, status and amount, all public
 * Strings with plain getters and setters. The amount and dates stay as unparsed text, so the class
 * keeps no ordering between start and end date and does no number formatting. Callers that sort,
 * total or compare these values must convert them first.
 */
package com.peldera.apicommunicator.models;

public class AgreementDetails {
    public String agg_num;

    public String agg_name;

    public String agg_start_date;

    public String agg_end_date;

    public String agg_status;

    public String agg_amount;

    public String getAgg_num() {
        return agg_num;
    }

    public void setAgg_num(String agg_num) {
        this.agg_num = agg_num;
    }

    public String getAgg_name() {
        return agg_name;
    }

    public void setAgg_name(String agg_name) {
        this.agg_name = agg_name;
    }

    public String getAgg_start_date() {
        return agg_start_date;
    }

    public void setAgg_start_date(String agg_start_date) {
        this.agg_start_date = agg_start_date;
    }

    public String getAgg_end_date() {
        return agg_end_date;
    }

    public void setAgg_end_date(String agg_end_date) {
        this.agg_end_date = agg_end_date;
    }

    public String getAgg_status() {
        return agg_status;
    }

    public void setAgg_status(String agg_status) {
        this.agg_status = agg_status;
    }

    public String getAgg_amount() {
        return agg_amount;
    }

    public void setAgg_amount(String agg_amount) {
        this.agg_amount = agg_amount;
    }

}
