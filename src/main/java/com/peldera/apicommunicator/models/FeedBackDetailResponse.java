/*
 * Two-level response: the top level holds one Data object under data, and Data holds the paging
 * numbers plus a list of Result rows. @SerializedName maps snake_case JSON keys such as
 * total_results and fb_area onto camelCase fields. Renaming a field therefore leaves its key
 * intact, while changing an annotation value changes the key that is read and written.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedBackDetailResponse {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * An inner, non-static class like Result, so outside code builds one through an enclosing
     * instance, as in response.new Data().
     */
    public class Data {

        /**
         * The three paging values are ints, unlike the string paging fields of CityResponse. A
         * missing key leaves 0, and a value that does not parse as an integer makes
         * deserialization fail.
         */
        @SerializedName("total_results")
        public int totalResults;
        @SerializedName("result")
        public List<Result> result = null;
        @SerializedName("start")
        public int start;
        @SerializedName("end")
        public int end;

        public int getEnd() {
            return end;
        }

        public List<Result> getResult() {
            return result;
        }

        public int getStart() {
            return start;
        }

        public int getTotalResults() {
            return totalResults;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setTotalResults(int totalResults) {
            this.totalResults = totalResults;
        }
    }

    /**
     * One feedback entry with all eight values as strings; created_time and updated_time are kept
     * as text, not parsed into dates.
     */
    public class Result {

        @SerializedName("created_time")
        public String createdTime;
        @SerializedName("created_by")
        public String createdBy;
        @SerializedName("updated_time")
        public String updatedTime;
        @SerializedName("updated_by")
        public String updatedBy;
        @SerializedName("fb_area")
        public String fbArea;
        @SerializedName("user_remarks")
        public String userRemarks;
        @SerializedName("status")
        public String status;
        @SerializedName("tml_remarks")
        public String tmlRemarks;

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getFbArea() {
            return fbArea;
        }

        public String getStatus() {
            return status;
        }

        public String getTmlRemarks() {
            return tmlRemarks;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getUserRemarks() {
            return userRemarks;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setFbArea(String fbArea) {
            this.fbArea = fbArea;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTmlRemarks(String tmlRemarks) {
            this.tmlRemarks = tmlRemarks;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUserRemarks(String userRemarks) {
            this.userRemarks = userRemarks;
        }
    }

}
