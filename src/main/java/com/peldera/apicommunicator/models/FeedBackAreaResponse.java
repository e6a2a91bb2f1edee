/*
 * Wraps a list of FdbkInfo entries under data; each entry holds one string, which @SerializedName
 * maps from sa_feedback_type to saFeedbackType.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedBackAreaResponse {

    @SerializedName("data")
    public ArrayList<FdbkInfo> data = null;

    public ArrayList<FdbkInfo> getData() {
        return data;
    }

    public void setData(ArrayList<FdbkInfo> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so Java code can create one only through an enclosing instance, as
     * in response.new FdbkInfo().
     */
    public class FdbkInfo {
        @SerializedName("sa_feedback_type")
        public String saFeedbackType;

        public String getSaFeedbackType() {
            return saFeedbackType;
        }

        public void setSaFeedbackType(String saFeedbackType) {
            this.saFeedbackType = saFeedbackType;
        }
    }

}
