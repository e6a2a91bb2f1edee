/*
 * Carries one msg string, shown only through toString as ReadNotificationResponse{msg='...'}; a
 * missing msg prints as null.
 */
package com.peldera.apicommunicator.models.notification;

/**
 * Answer to notifications/send_read_flag/. Only its text is logged by the caller.
 */
public class ReadNotificationResponse {
    public String msg;

    @Override
    public String toString() {
        return "ReadNotificationResponse{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
