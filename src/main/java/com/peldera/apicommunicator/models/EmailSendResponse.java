/*
 * Holds one msg string of a response, read back through getMsg.
 */
package com.peldera.apicommunicator.models;

public class EmailSendResponse {
    public String msg;

    public String getMsg() {
        return msg;
    }
}
