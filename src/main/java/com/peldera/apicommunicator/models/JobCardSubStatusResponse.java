/*
 * Maps the "data" array onto Data items, each keeping its "jc_sub_status" text under a Java-style
 * name. Data.toString returns that text, so an ArrayAdapter of Data shows the sub-status itself.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The job card sub-status master list. data stays null when the "data" key is absent.
 */
public class JobCardSubStatusResponse {
    @SerializedName("data")
    public List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("jc_sub_status")
        public String jcSubStatus;

        public String getJcSubStatus() {
            return jcSubStatus;
        }

        @Override
        public String toString() {
            return jcSubStatus;
        }
    }
}
