/*
 * Holds one msg string of a response, read through getMsg.
 */
package com.peldera.apicommunicator.models.notification;

public class RegisterTokenResponse {
    public String msg;

    public String getMsg() {
        return msg;
    }
}
