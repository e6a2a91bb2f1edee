/*
 * Getters keep the wire field names as they stand and return the Strings unchanged. Of the visit
 * fields, SR_HISTORY_NUM is the one that code can set, through a setter with a lower-case name.
 * Each flag field has a setter and no getter.
 */
package com.peldera.apicommunicator.models;

/**
 * One visit from search/service_history/. Upper-case field names are the wire keys, as in
 * ComplaintJC. The flag fields are only filled for the placeholder row of an empty result.
 */
public class ServiceHistory {
    public String CHASSIS_NO;
    public String SR_HISTORY_NUM;
    public String SR_ROW_ID;
    public String SR_TYPE;
    public String SERVICE_AT_DEALER;
    public String CITY;
    public String DEALER_CONTACT_NUMBER;
    public String CLOSE_DATE;
    public String ODOMTR_RDNG;
    /**
     * Odometer reading and invoice amount are held as text, so callers parse them and deal with
     * empty or null values.
     */
    public String INVC_AMT;
    public String SPECIAL_OBSERVATION;
    /**
     * Seven separate flag fields with setters only; nothing in this class reads them.
     */
    public String flag_1, flag_2, flag_3, flag_4, flag_5, flag_6, flag_7;

    public String getCHASSIS_NO() {
        return CHASSIS_NO;
    }

    public String getSR_HISTORY_NUM() {
        return SR_HISTORY_NUM;
    }

    public String getSR_ROW_ID() {
        return SR_ROW_ID;
    }

    public String getSR_TYPE() {
        return SR_TYPE;
    }

    public String getSERVICE_AT_DEALER() {
        return SERVICE_AT_DEALER;
    }

    public String getCITY() {
        return CITY;
    }

    public String getDEALER_CONTACT_NUMBER() {
        return DEALER_CONTACT_NUMBER;
    }

    /**
     * yyyy-MM-dd as sent by the server.
     */
    public String getCLOSE_DATE() {
        return CLOSE_DATE;
    }

    public String getODOMTR_RDNG() {
        return ODOMTR_RDNG;
    }

    public String getINVC_AMT() {
        return INVC_AMT;
    }

    public String getSPECIAL_OBSERVATION() {
        return SPECIAL_OBSERVATION;
    }

    /**
     * Writes the upper-case SR_HISTORY_NUM, so getSR_HISTORY_NUM returns what is set here.
     */
    public void setSr_history_num(String sr_history_num) {
        this.SR_HISTORY_NUM = sr_history_num;
    }

    public void setFlag_1(String flag_1) {
        this.flag_1 = flag_1;
    }

    public void setFlag_2(String flag_2) {
        this.flag_2 = flag_2;
    }

    public void setFlag_3(String flag_3) {
        this.flag_3 = flag_3;
    }

    public void setFlag_4(String flag_4) {
        this.flag_4 = flag_4;
    }

    public void setFlag_5(String flag_5) {
        this.flag_5 = flag_5;
    }

    public void setFlag_6(String flag_6) {
        this.flag_6 = flag_6;
    }

    public void setFlag_7(String flag_7) {
        this.flag_7 = flag_7;
    }
}
