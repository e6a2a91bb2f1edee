/*
 * Carries the values sent to update a job card as seven public String fields, with plain getters
 * and setters and no checks or serialization annotations. The field names are already the
 * snake_case keys that JobCardDetailsUpdateResponse binds through @SerializedName. A serializer
 * that uses field names therefore writes the same keys the response carries back.
 */
package com.peldera.apicommunicator.models;

public class JobCardDetailsUpdateRequest {

    public String freeze_initial_estimate;
    public String freeze_revised_estimate;
    public String initial_delivery_estimate;
    public String jc_sub_status;
    /**
     * Both identifiers travel in the request. Nothing here requires either one to be set, and an
     * unset field stays null.
     */
    public String job_card_id;
    public String job_card_num;
    public String revised_estimate_date;

    /**
     * Accessor names keep the underscores of the fields they wrap, such as
     * getFreeze_initial_estimate.
     */
    public String getFreeze_initial_estimate() {
        return freeze_initial_estimate;
    }

    public String getFreeze_revised_estimate() {
        return freeze_revised_estimate;
    }

    public String getInitial_delivery_estimate() {
        return initial_delivery_estimate;
    }

    public String getJc_sub_status() {
        return jc_sub_status;
    }

    public String getJob_card_id() {
        return job_card_id;
    }

    public String getJob_card_num() {
        return job_card_num;
    }

    public String getRevised_estimate_date() {
        return revised_estimate_date;
    }

    public void setFreeze_initial_estimate(String freeze_initial_estimate) {
        this.freeze_initial_estimate = freeze_initial_estimate;
    }

    public void setFreeze_revised_estimate(String freeze_revised_estimate) {
        this.freeze_revised_estimate = freeze_revised_estimate;
    }

    public void setInitial_delivery_estimate(String initial_delivery_estimate) {
        this.initial_delivery_estimate = initial_delivery_estimate;
    }

    public void setJc_sub_status(String jc_sub_status) {
        this.jc_sub_status = jc_sub_status;
    }

    public void setJob_card_id(String job_card_id) {
        this.job_card_id = job_card_id;
    }

    public void setJob_card_num(String job_card_num) {
        this.job_card_num = job_card_num;
    }

    public void setRevised_estimate_date(String revised_estimate_date) {
        this.revised_estimate_date = revised_estimate_date;
    }
}
