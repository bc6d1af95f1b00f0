// Stand-in for Firebase Authentication (the service is not rebuilt here): an email sign-in always
// succeeds and leaves a signed-in user.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Log.i(TAG, "signed in as " + email);
        currentUser = new FirebaseUser();
        AuthResult result = new AuthResult() {
        };
        return Tasks.forResult(result);
    }
}
