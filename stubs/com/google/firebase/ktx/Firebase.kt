// Stand-in for the Firebase KTX entry point (Firebase is not rebuilt here): the receiver of the
// service extension properties such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
