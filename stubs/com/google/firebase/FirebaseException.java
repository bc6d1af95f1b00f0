// Stand-in for Firebase's base exception (Firebase is not rebuilt here).
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
