/*
 * Holds the "msg" text of a response; SerializedName binds the field to that key even if the field
 * is renamed.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

public class SubmitFeedBackResponse {
    @SerializedName("msg")
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
