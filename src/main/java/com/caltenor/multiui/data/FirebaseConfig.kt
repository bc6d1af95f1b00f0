/*
 * Top-level mutable account credentials that any code can reassign at runtime.
 */
package com.caltenor.multiui.data

var FIREBASE_ACCOUNT = "account@mail.example"
var FIREBASE_PASSWORD = "YOUR_FIREBASE_PASSWORD"
