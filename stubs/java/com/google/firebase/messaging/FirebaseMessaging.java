package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Firebase messaging: keeps the topics subscribed to; the push service can't be reached here. */
public class FirebaseMessaging {
    public static FirebaseMessaging instance;
    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        // Kept locally; the real call registers with the server.
        topics.add(topic);
    }
}
