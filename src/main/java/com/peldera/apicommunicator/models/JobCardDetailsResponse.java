/*
 * Holds the parsed body of a job card details reply: four top-level JSON arrays, each bound by a
 * Gson @SerializedName key to a list of one of the inner row classes. Gson fills the lists and
 * rows directly from the JSON keys. The getters and setters only read or replace the public
 * fields, with no checks and no copying. Every leaf value is kept as the String sent, so any
 * parsing or arithmetic on it happens in the caller. The inner row classes are non-static, so code
 * outside Gson must build them through an enclosing instance, as in response.new CustDetail().
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobCardDetailsResponse {

    /**
     * Bound to the key initial_estimate. A reply without that key leaves this list null, so check
     * it before iterating.
     */
    @SerializedName("initial_estimate")
    public List<InitialEstimate> initialEstimate = null;

    /**
     * Bound to cust_details and follows the same null rule when the key is absent.
     */
    @SerializedName("cust_details")
    public List<CustDetail> custDetails = null;

    /**
     * Bound to job_card_details and is null when the key is absent.
     */
    @SerializedName("job_card_details")
    public List<JobCardDetail> jobCardDetails = null;

    /**
     * Bound to revised_estimate and is null when the key is absent.
     */
    @SerializedName("revised_estimate")
    public List<RevisedEstimate> revisedEstimate = null;

    /**
     * Returns the field itself, not a copy, so a change made to the returned list is seen by every
     * holder of this response; the other three list getters behave the same way.
     */
    public List<CustDetail> getCustDetails() {
        return custDetails;
    }

    public List<InitialEstimate> getInitialEstimate() {
        return initialEstimate;
    }

    /**
     * Each CustDetail and JobCardDetail list is filled from a different array, and nothing here
     * pairs their rows by index.
     */
    public List<JobCardDetail> getJobCardDetails() {
        return jobCardDetails;
    }

    public List<RevisedEstimate> getRevisedEstimate() {
        return revisedEstimate;
    }

    /**
     * Replaces the reference only. Passing null leaves the object as if the reply had lacked the
     * key.
     */
    public void setCustDetails(List<CustDetail> custDetails) {
        this.custDetails = custDetails;
    }

    public void setInitialEstimate(List<InitialEstimate> initialEstimate) {
        this.initialEstimate = initialEstimate;
    }

    public void setJobCardDetails(List<JobCardDetail> jobCardDetails) {
        this.jobCardDetails = jobCardDetails;
    }

    public void setRevisedEstimate(List<RevisedEstimate> revisedEstimate) {
        this.revisedEstimate = revisedEstimate;
    }

    /**
     * One row of the initial_estimate array. Its six String fields map one-to-one to snake_case
     * keys.
     */
    public class InitialEstimate {
        @SerializedName("freeze_initial_estimate")
        public String freezeInitialEstimate;
        @SerializedName("initial_delivery_estimate")
        public String initialDeliveryEstimate;
        /**
         * The key uses the abbreviation flg, and this Java name keeps it, unlike the matching
         * field in RevisedEstimate.
         */
        @SerializedName("initial_estimate_flg_freeze_date")
        public String initialEstimateFlgFreezeDate;
        @SerializedName("initial_labour_estimate")
        public String initialLabourEstimate;
        @SerializedName("initial_parts_estimate")
        public String initialPartsEstimate;
        /**
         * Taken as sent. Nothing here checks it against the labour and parts fields or computes it
         * from them.
         */
        @SerializedName("total_initial_estimate")
        public String totalInitialEstimate;

        public String getFreezeInitialEstimate() {
            return freezeInitialEstimate;
        }

        public String getInitialDeliveryEstimate() {
            return initialDeliveryEstimate;
        }

        public String getInitialEstimateFlgFreezeDate() {
            return initialEstimateFlgFreezeDate;
        }

        public String getInitialLabourEstimate() {
            return initialLabourEstimate;
        }

        public String getInitialPartsEstimate() {
            return initialPartsEstimate;
        }

        public String getTotalInitialEstimate() {
            return totalInitialEstimate;
        }

        public void setFreezeInitialEstimate(String freezeInitialEstimate) {
            this.freezeInitialEstimate = freezeInitialEstimate;
        }

        public void setInitialDeliveryEstimate(String initialDeliveryEstimate) {
            this.initialDeliveryEstimate = initialDeliveryEstimate;
        }

        public void setInitialEstimateFlgFreezeDate(String initialEstimateFlgFreezeDate) {
            this.initialEstimateFlgFreezeDate = initialEstimateFlgFreezeDate;
        }

        public void setInitialLabourEstimate(String initialLabourEstimate) {
            this.initialLabourEstimate = initialLabourEstimate;
        }

        public void setInitialPartsEstimate(String initialPartsEstimate) {
            this.initialPartsEstimate = initialPartsEstimate;
        }

        public void setTotalInitialEstimate(String totalInitialEstimate) {
            this.totalInitialEstimate = totalInitialEstimate;
        }
    }

    /**
     * One row of the cust_details array. It mixes customer name fields, job card status fields and
     * fields keyed with the sa_ prefix, all as Strings.
     */
    public class CustDetail {
        @SerializedName("cust_cnt")
        public String custCnt;
        @SerializedName("cust_fname")
        public String custFname;
        @SerializedName("cust_lname")
        public String custLname;
        /**
         * The key cust_name arrives alongside cust_fname and cust_lname, and nothing here builds
         * one from the others.
         */
        @SerializedName("cust_name")
        public String custName;
        @SerializedName("jc_status")
        public String jcStatus;
        @SerializedName("jc_sub_status")
        public String jcSubStatus;
        @SerializedName("job_close_dt")
        public String jobCloseDt;
        @SerializedName("kms")
        public String kms;
        /**
         * The keys pl and ppl are distinct and are bound to separate fields.
         */
        @SerializedName("pl")
        public String pl;
        @SerializedName("ppl")
        public String ppl;
        /**
         * The key sa_id maps to saID, with an upper-case ID in the Java name, and its getter and
         * setter follow that spelling.
         */
        @SerializedName("sa_id")
        public String saID;
        /**
         * This class binds the key sa_mobile_number, whereas JobCardDetail binds sa_mobile for its
         * own field. Changing the key string here affects only this class's mapping.
         */
        @SerializedName("sa_mobile_number")
        public String saMobNum;
        /**
         * JobCardDetail uses the same key, sa_name, but the two fields are filled from different
         * arrays and are not linked.
         */
        @SerializedName("sa_name")
        public String saName;
        @SerializedName("survey_cust_flg")
        public String surveyCustFlg;

        public String getCustCnt() {
            return custCnt;
        }

        public String getCustFname() {
            return custFname;
        }

        public String getCustLname() {
            return custLname;
        }

        public String getCustName() {
            return custName;
        }

        public String getJcStatus() {
            return jcStatus;
        }

        public String getJcSubStatus() {
            return jcSubStatus;
        }

        public String getJobCloseDt() {
            return jobCloseDt;
        }

        public String getKms() {
            return kms;
        }

        public String getPl() {
            return pl;
        }

        public String getPpl() {
            return ppl;
        }

        public String getSaID() {
            return saID;
        }

        public String getSaMobNum() {
            return saMobNum;
        }

        public String getSaName() {
            return saName;
        }

        public String getSurveyCustFlg() {
            return surveyCustFlg;
        }

        public void setCustCnt(String custCnt) {
            this.custCnt = custCnt;
        }

        public void setCustFname(String custFname) {
            this.custFname = custFname;
        }

        public void setCustLname(String custLname) {
            this.custLname = custLname;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setJcStatus(String jcStatus) {
            this.jcStatus = jcStatus;
        }

        public void setJcSubStatus(String jcSubStatus) {
            this.jcSubStatus = jcSubStatus;
        }

        public void setJobCloseDt(String jobCloseDt) {
            this.jobCloseDt = jobCloseDt;
        }

        public void setKms(String kms) {
            this.kms = kms;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public void setPpl(String ppl) {
            this.ppl = ppl;
        }

        public void setSaID(String saID) {
            this.saID = saID;
        }

        public void setSaMobNum(String saMobNum) {
            this.saMobNum = saMobNum;
        }

        public void setSaName(String saName) {
            this.saName = saName;
        }

        public void setSurveyCustFlg(String surveyCustFlg) {
            this.surveyCustFlg = surveyCustFlg;
        }

    }

    /**
     * One row of the job_card_details array. It carries job_card_id and job_card_num, the same two
     * identifiers that JobCardDetailsUpdateRequest sends.
     */
    public class JobCardDetail {
        @SerializedName("chassis_num")
        public String chassisNum;
        @SerializedName("dealer_comm_name")
        public String dealerCommName;
        /**
         * Bound to jc_closed_dt. CustDetail has its own job_close_dt key, and the two are filled
         * independently.
         */
        @SerializedName("jc_closed_dt")
        public String jcClosedDt;
        @SerializedName("jc_created_dt")
        public String jcCreatedDt;
        @SerializedName("job_card_id")
        public String jobCardId;
        @SerializedName("job_card_num")
        public String jobCardNum;
        @SerializedName("reg_num")
        public String regNum;
        @SerializedName("sa_mobile")
        public String saMobile;
        @SerializedName("sa_name")
        public String saName;
        @SerializedName("service_type")
        public String serviceType;

        public String getChassisNum() {
            return chassisNum;
        }

        public String getDealerCommName() {
            return dealerCommName;
        }

        public String getJcClosedDt() {
            return jcClosedDt;
        }

        public String getJcCreatedDt() {
            return jcCreatedDt;
        }

        /**
         * The id and the number are separate Strings, and nothing here checks that they agree.
         */
        public String getJobCardId() {
            return jobCardId;
        }

        public String getJobCardNum() {
            return jobCardNum;
        }

        public String getRegNum() {
            return regNum;
        }

        public String getSaMobile() {
            return saMobile;
        }

        public String getSaName() {
            return saName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setChassisNum(String chassisNum) {
            this.chassisNum = chassisNum;
        }

        public void setDealerCommName(String dealerCommName) {
            this.dealerCommName = dealerCommName;
        }

        public void setJcClosedDt(String jcClosedDt) {
            this.jcClosedDt = jcClosedDt;
        }

        public void setJcCreatedDt(String jcCreatedDt) {
            this.jcCreatedDt = jcCreatedDt;
        }

        public void setJobCardId(String jobCardId) {
            this.jobCardId = jobCardId;
        }

        public void setJobCardNum(String jobCardNum) {
            this.jobCardNum = jobCardNum;
        }

        public void setRegNum(String regNum) {
            this.regNum = regNum;
        }

        public void setSaMobile(String saMobile) {
            this.saMobile = saMobile;
        }

        public void setSaName(String saName) {
            this.saName = saName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }

    /**
     * One row of the revised_estimate array. It has the same shape as InitialEstimate, but uses
     * revised_ keys and has a revised_estimate_date in place of the delivery estimate.
     */
    public class RevisedEstimate {
        @SerializedName("freeze_revised_estimate")
        public String freezeRevisedEstimate;
        @SerializedName("revised_estimate_date")
        public String revisedEstimateDate;
        @SerializedName("revised_estimate_flg_freeze_date")
        public String revisedEstimateFlagFreezeDate;
        @SerializedName("revised_labour_estimate")
        public String revisedLabourEstimate;
        @SerializedName("revised_parts_estimate")
        public String revisedPartsEstimate;
        @SerializedName("total_revised_estimate")
        public String totalRevisedEstimate;

        public String getFreezeRevisedEstimate() {
            return freezeRevisedEstimate;
        }

        public String getRevisedEstimateDate() {
            return revisedEstimateDate;
        }

        public String getRevisedEstimateFlagFreezeDate() {
            return revisedEstimateFlagFreezeDate;
        }

        public String getRevisedLabourEstimate() {
            return revisedLabourEstimate;
        }

        public String getRevisedPartsEstimate() {
            return revisedPartsEstimate;
        }

        public String getTotalRevisedEstimate() {
            return totalRevisedEstimate;
        }

        public void setFreezeRevisedEstimate(String freezeRevisedEstimate) {
            this.freezeRevisedEstimate = freezeRevisedEstimate;
        }

        public void setRevisedEstimateDate(String revisedEstimateDate) {
            this.revisedEstimateDate = revisedEstimateDate;
        }

        public void setRevisedEstimateFlagFreezeDate(String revisedEstimateFlagFreezeDate) {
            this.revisedEstimateFlagFreezeDate = revisedEstimateFlagFreezeDate;
        }

        public void setRevisedLabourEstimate(String revisedLabourEstimate) {
            this.revisedLabourEstimate = revisedLabourEstimate;
        }

        public void setRevisedPartsEstimate(String revisedPartsEstimate) {
            this.revisedPartsEstimate = revisedPartsEstimate;
        }

        public void setTotalRevisedEstimate(String totalRevisedEstimate) {
            this.totalRevisedEstimate = totalRevisedEstimate;
        }
    }
}
