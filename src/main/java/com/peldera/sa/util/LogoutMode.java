/*
 * Lists the logout reasons, each paired with a fixed integer code in value.
 */
package com.peldera.sa.util;

public enum LogoutMode {
    AUTHORIZED(0), SESSION_TIMEOUT(1);

    public int value;

    LogoutMode(int value) {
        this.value = value;
    }
}
