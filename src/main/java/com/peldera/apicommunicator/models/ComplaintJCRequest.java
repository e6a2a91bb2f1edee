/*
 * Carries the chassis number, the SR history number and the SR row id as strings under lower-case
 * keys, unlike the upper-case CHASSIS_NO and SR_HISTORY_NUM fields of ComplaintJC.
 */
package com.peldera.apicommunicator.models;

public class ComplaintJCRequest {
    public String chassis_num;
    public String sr_history_num;
    public String sr_row_id;

    public String getChassis_num() {
        return chassis_num;
    }

    public String getSr_history_num() {
        return sr_history_num;
    }

    public String getSr_row_id() {
        return sr_row_id;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public void setSr_history_num(String sr_history_num) {
        this.sr_history_num = sr_history_num;
    }

    public void setSr_row_id(String sr_row_id) {
        this.sr_row_id = sr_row_id;
    }
}
