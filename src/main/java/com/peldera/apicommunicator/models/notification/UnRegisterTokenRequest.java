/*
 * Request body with one dev_id field, set through setDev_id and not read in this class.
 */
package com.peldera.apicommunicator.models.notification;

public class UnRegisterTokenRequest {
    public String dev_id;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
