/*
 * Signs in to Firebase with a fixed email account, but only when no user is signed in already, and
 * reports the result to a stored listener. authFirebase must run first, because it sets both the
 * listener and the auth instance that the other methods read. If getCurrentUserExist is called
 * before that, the sign-in step finds auth null and does nothing.
 */
package com.caltenor.multiui.data.remote

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.caltenor.multiui.data.FIREBASE_ACCOUNT
import com.caltenor.multiui.data.FIREBASE_PASSWORD

class FirebaseAuthConfig {
    private var callback: AuthCallback? = null
    private var auth: FirebaseAuth? = null

    fun authFirebase(listener: AuthCallback) {

        callback = listener
        /* Using the authentication  */
        auth = FirebaseAuth.getInstance()
        getCurrentUserExist()
    }

    fun getCurrentUserExist() {
        // When a user is already signed in, neither callback method runs, so a listener must not
        // wait for one.
        if (auth?.currentUser == null) {
            singFirebase()
        }
    }

    private fun singFirebase() {
        auth?.let { auth ->
            auth.signInWithEmailAndPassword(FIREBASE_ACCOUNT, FIREBASE_PASSWORD)
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Sign in success, notify the callback
                        Log.d("FIREBASE", "signInWithEmail:success")
                        this@FirebaseAuthConfig.auth?.currentUser
                        callback?.onSuccess()


                    } else {
                        // If sign in fails, notify the callback
                        Log.w("FIREBASE", "signInWithEmail:failure", task.exception)
                        callback?.onError()
                    }
                }

        }
    }
}
