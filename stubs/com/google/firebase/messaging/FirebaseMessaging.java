/* Stand-in for Firebase Messaging: no server is reached. The token is a local one made once per
 * process, and topic subscriptions are only recorded. Field and method names are the obfuscated
 * ones LauncherApp and TaskRunner use. */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Deferred;
import unnamed.FirebaseAppHolder;
import unnamed.TaskSource;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The topics subscribed to, in the order first asked. */
    public final Set<String> topics = new CopyOnWriteArraySet<>();
    /** Tells whether the token API is turned off; here it is always on. */
    public final TokenApiSwitch d = new TokenApiSwitch();
    /** Runs the token fetch off the caller's thread. */
    public final ExecutorService g = Executors.newSingleThreadExecutor();
    /** Completes, at once, with this object: the topic subscriber. */
    public final Deferred i;
    public final String token = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
        TaskSource source = new TaskSource();
        source.setResult(this);
        this.i = source.task;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseAppHolder app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token (the blocking fetch the app runs on g). */
    public String blockingGetToken() {
        return this.token;
    }

    public void subscribeToTopic(String topic) {
        this.topics.add(topic);
    }

    public static final class TokenApiSwitch {
        /** True would mean the installation-id token API is disabled in the manifest. */
        public boolean I() {
            return false;
        }
    }
}
