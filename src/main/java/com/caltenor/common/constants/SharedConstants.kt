/*
 * Key strings for notification fields, logout and first-run flags, and session results. Every
 * value is distinct, so no two constants share a key.
 */
package com.caltenor.common.constants

const val NOTIFICATION_IMAGE_TAG = "image"

const val NOTIFICATION_TITLE_TAG = "title"

const val NOTIFICATION_BODY_TAG = "body"

const val IS_FROM_NOTIFICATION = "isFromNotification"

const val SUCCESSFUL_LOGOUT_HAS_BEEN_MADE_TAG = "successfulLogoutHasBeenMade"

const val FIRST_TIME_OPENED_APP = "firstTimeOpenedApp"

const val LOGOUT_ONLINE = "logoutOnline"

const val LOGOUT_OFFLINE = "logoutOffline"

const val WARNING_DIALOG_RA = "warningDialogRa"

const val FORCE_LOGOUT_AFTER_PIN_RESET = "logoutAfterPinReset"

const val NO_INTERNET_CONNECTION = "noInternetConnection"

const val FAILED_SESSION = "failedSession"

const val SUCCESS_SESSION = "successSession"
