// Stand-in for Firebase Cloud Messaging (the service is not rebuilt here): topic subscriptions are
// written to the log under the tag "FirebaseMessaging" and complete successfully.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i(TAG, "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }
}
