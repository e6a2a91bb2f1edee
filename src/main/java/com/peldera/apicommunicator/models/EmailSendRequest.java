/*
 * Request for sending a mail, holding the dealer and mobile numbers, a master_type string, the
 * reciever and a mail_data payload.
 */
package com.peldera.apicommunicator.models;

public class EmailSendRequest {
    public String dealer_ph_num;
    /**
     * Typed as Object so any payload class fits. Gson writes an Object field by its runtime class,
     * but reading one back yields maps and lists rather than the original type.
     */
    public Object mail_data;
    public String master_type;
    public String mobile_num;
    public String reciever;

    public String getDealer_ph_num() {
        return dealer_ph_num;
    }

    public Object getMail_data() {
        return mail_data;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public String getReciever() {
        return reciever;
    }

    public void setDealer_ph_num(String dealer_ph_num) {
        this.dealer_ph_num = dealer_ph_num;
    }

    public void setMail_data(Object mail_data) {
        this.mail_data = mail_data;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public void setReciever(String reciever) {
        this.reciever = reciever;
    }
}
