// Stand-in for Firebase Authentication's signed-in user (the service is not rebuilt here).
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }
}
