/*
 * Pairs a complaint code with its description as two plain strings; with field-name mapping the
 * JSON keys are exactly complaint_code and complaint_desc.
 */
package com.peldera.apicommunicator.models;

public class Complaint {

    public String complaint_code;
    public String complaint_desc;

    public String getComplaint_code() {
        return complaint_code;
    }

    public String getComplaint_desc() {
        return complaint_desc;
    }

    public void setComplaint_code(String complaint_code) {
        this.complaint_code = complaint_code;
    }

    public void setComplaint_desc(String complaint_desc) {
        this.complaint_desc = complaint_desc;
    }
}
