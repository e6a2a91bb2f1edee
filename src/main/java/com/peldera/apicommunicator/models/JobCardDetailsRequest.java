/*
 * Request body holding one string, job_num, sent under that exact key.
 */
package com.peldera.apicommunicator.models;

public class JobCardDetailsRequest {
    public String job_num;

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }
}
