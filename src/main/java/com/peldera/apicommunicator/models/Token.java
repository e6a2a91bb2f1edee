/*
 * Token holder with snake_case fields read through camel-case getters. The access token is the one
 * field code can replace; the refresh token and the type are read-only here.
 */
package com.peldera.apicommunicator.models;

/**
 * The session token pair that login and refresh-token hand back. getToken() of the data source
 * sends "<token_type> <access_token>"; the refresh token renews the pair.
 */
public class Token {
    public String access_token;
    public String refresh_token;
    public String token_type;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getTokenType() {
        return token_type;
    }
}
