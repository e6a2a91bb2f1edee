/*
 * Wraps a job card list reply: Gson binds the array under data to a list of JobNumber rows, each
 * carrying one job_num String.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobCardListResponse {
    /**
     * Stays null when the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    public List<JobNumber> data = null;

    public List<JobNumber> getData() {
        return data;
    }

    public void setData(List<JobNumber> data) {
        this.data = data;
    }

    public class JobNumber{
        @SerializedName("job_num")
        public String jobNum;

        public String getJobNum() {
            return jobNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }
    }
}
