/*
 * Holds the login body: each of the five String fields is written under its @SerializedName key
 * (username, password, device_id, app_version and app_name). It has plain getters and setters with
 * no checks.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    // Serialized name is for the body that we are sending to the server
    @SerializedName("username")
    public String mUsername;
    @SerializedName("password")
    public String mPassword;
    @SerializedName("device_id")
    public String mDeviceID;
    @SerializedName("app_version")
    public String mAppVersion;
    @SerializedName("app_name")
    public String mAppName;

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    /**
     * The app name accessors keep the m prefix in their names, getmAppName and setmAppName, unlike
     * the other four pairs, so callers must use these exact names.
     */
    public String getmAppName() { return mAppName;  }

    public String getPassword() {
        return mPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public void setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
    }

    public void setmAppName(String mAppName) { this.mAppName = mAppName; }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

}
