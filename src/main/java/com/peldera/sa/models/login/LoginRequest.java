/*
 * Carries the login payload. Gson writes each field under the JSON key named in its SerializedName
 * annotation, so the Java field names never appear in the body.
 */
package com.peldera.sa.models.login;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    /**
     * Renaming a field leaves the JSON unchanged, but changing an annotation value changes the key
     * that is sent.
     */
    @SerializedName("app_version")
    public String mAppVersion;

    @SerializedName("device_id")
    public String mDeviceID;

    @SerializedName("password")
    public String mPassword;

    @SerializedName("username")
    public String mUsername;

    @SerializedName("app_name")
    public String mAppName;

    /**
     * Leaves every field null. With default Gson settings, fields that stay null are left out of
     * the JSON.
     */
    public LoginRequest(){
        //do nothing
    }

    public String getAppVersion() { return mAppVersion; }
    public void setAppVersion(String app_version) { mAppVersion = app_version; }

    public String getDeviceID() { return mDeviceID; }
    public void setDeviceID(String device_id) { mDeviceID = device_id; }

    public String getPassword() { return mPassword; }
    public void setPassword(String password) { mPassword = password; }

    public String getUsername() { return mUsername; }
    public void setUsername(String username) { mUsername = username; }

    public String getmAppName() { return mAppName; }
    public void setmAppName(String application_name) { mAppName = application_name; }
}
