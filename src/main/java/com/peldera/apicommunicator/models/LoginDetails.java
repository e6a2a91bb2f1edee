/*
 * Holds a login reply: Gson binds the data array to mUserInfos and the token object to mToken.
 * mUserInfo has no annotation, so it is set by its setter, by direct field access, or by a JSON
 * key named mUserInfo. convertToJSONString creates a default Gson on every call and serializes the
 * whole object, writing data, token and mUserInfo keys and omitting null fields.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LoginDetails {
    @SerializedName("data")
    public UserInfo[] mUserInfos;
    @SerializedName("token")
    public Token mToken;
    public UserInfo mUserInfo;

    public String convertToJSONString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public Token getToken() {
        return mToken;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public UserInfo[] getUserInfos() {
        return mUserInfos;
    }

    public void setToken(Token token) {
        this.mToken = token;
    }

    public void setUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public void setUserInfos(UserInfo[] userInfos) {
        this.mUserInfos = userInfos;
    }
}
