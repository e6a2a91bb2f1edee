package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase instance id: makes one registration token per process, as the push service would hand out. */
public class FirebaseInstanceId {
    public static FirebaseInstanceId instance;
    public String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Random per process; real tokens are issued by Firebase.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
