// Stand-in for Firebase Authentication's sign-in result (the service is not rebuilt here).
package com.google.firebase.auth;

public interface AuthResult {
}
