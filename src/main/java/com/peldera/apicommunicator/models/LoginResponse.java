/*
 * Has the same shape as LoginDetails: data maps to mUserInfos, token maps to mToken, and the
 * unannotated mUserInfo is keyed by its field name. convertToJSONString builds a default Gson on
 * each call and serializes this object, so null fields are left out of the output.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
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
