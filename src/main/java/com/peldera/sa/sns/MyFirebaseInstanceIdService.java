/*
 * Handles a refreshed Firebase registration token. It reads the new token, passes it to
 * SessionPrefs when it is not null or empty, and then subscribes the app to a messaging topic on
 * every refresh.
 */
package com.peldera.sa.sns;

import android.text.TextUtils;

import app.prefs.SessionPrefs;
import app.util.Logger;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public static final String TAG = MyFirebaseInstanceIdService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Logger.debug(TAG, "FCM Token refreshed");

        // TextUtils.isEmpty covers both null and an empty string, so neither is passed to
        // setSessionValue.
        if (!TextUtils.isEmpty(refreshedToken)) {
            SessionPrefs.setSessionValue(getApplicationContext(), refreshedToken);
        }

        // Subscribe to topic channel
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("sa_topic");
    }
}
