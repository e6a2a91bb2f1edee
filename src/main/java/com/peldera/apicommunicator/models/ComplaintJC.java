/*
 * Detail row of a service request whose upper-case field names serve verbatim as JSON keys. The
 * only constructor fills in the status and the description and marks the row as a HEADER record.
 */
package com.peldera.apicommunicator.models;

public class ComplaintJC {

    public String CHASSIS_NO;
    public String CUSTOMER_VOICE;
    public String JOB_PART_QTY;
    public String SR_HISTORY_NUM;
    public String C_J_P_STATUS;
    public String C_J_P_DESCRTPTION;
    public String RECORD_TYPE;

    /**
     * The argument order is text first, then status: text lands in C_J_P_DESCRTPTION and
     * complaint_status in C_J_P_STATUS. The other four fields stay null until set.
     */
    public ComplaintJC(String text, String complaint_status) {
        this.C_J_P_STATUS = complaint_status;
        this.C_J_P_DESCRTPTION = text;
        this.RECORD_TYPE = "HEADER";
    }

    public String getCHASSIS_NO() {
        return CHASSIS_NO;
    }

    public String getCUSTOMER_VOICE() {
        return CUSTOMER_VOICE;
    }

    public String getC_J_P_DESCRTPTION() {
        return C_J_P_DESCRTPTION;
    }

    public String getC_J_P_STATUS() {
        return C_J_P_STATUS;
    }

    public String getJOB_PART_QTY() {
        return JOB_PART_QTY;
    }

    public String getRECORD_TYPE() {
        return RECORD_TYPE;
    }

    public String getSR_HISTORY_NUM() {
        return SR_HISTORY_NUM;
    }

    public void setCHASSIS_NO(String CHASSIS_NO) {
        this.CHASSIS_NO = CHASSIS_NO;
    }

    public void setCUSTOMER_VOICE(String CUSTOMER_VOICE) {
        this.CUSTOMER_VOICE = CUSTOMER_VOICE;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java names
     * are case-sensitive, so the bare name on the left is the field.
     */
    public void setC_J_P_DESCRTPTION(String c_J_P_DESCRTPTION) {
        C_J_P_DESCRTPTION = c_J_P_DESCRTPTION;
    }

    public void setC_J_P_STATUS(String c_J_P_STATUS) {
        C_J_P_STATUS = c_J_P_STATUS;
    }

    public void setJOB_PART_QTY(String JOB_PART_QTY) {
        this.JOB_PART_QTY = JOB_PART_QTY;
    }

    public void setRECORD_TYPE(String RECORD_TYPE) {
        this.RECORD_TYPE = RECORD_TYPE;
    }

    public void setSR_HISTORY_NUM(String SR_HISTORY_NUM) {
        this.SR_HISTORY_NUM = SR_HISTORY_NUM;
    }
}
