/*
 * Holds one message string, keyed message rather than msg; getMessage reads it.
 */
package com.peldera.apicommunicator.models.notification;

public class UnRegisterTokenResponse {
    public String message;

    public String getMessage() {
        return message;
    }
}
