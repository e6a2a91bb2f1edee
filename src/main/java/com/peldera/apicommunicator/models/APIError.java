/*
 * Holds an error reply; Gson's @SerializedName maps the JSON keys "error_code" and "msg" onto
 * mStatusCode and mErrorMessage, while the accessor names drop the m prefix.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

public class APIError {
    @SerializedName("error_code")
    public String mStatusCode;

    @SerializedName("msg")
    public String mErrorMessage;

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(String statusCode) {
        this.mStatusCode = statusCode;
    }

}
