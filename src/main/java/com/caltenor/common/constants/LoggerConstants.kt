/*
 * Fixed labels for log entries, each naming one area: login, resource processing, tracking,
 * messaging, or download success and failure.
 */
package com.caltenor.common.constants

const val LOGIN_HEADER = "Login"

const val RESOURCE_PROCESSOR_HEADER = "Resource Processor"

const val TRACK_HEADER = "Tracking Information"

const val FIREBASE_MESSAGING_HEADER = "Firebase Messaging"

const val GOOGLE_TRACK_HEADER = "Google Tracking Information"

const val DOWNLOAD_RESOURCES_HEADER = "Download Resources Success"

const val DOWNLOAD_RESOURCES_FAILED_HEADER = "Download Resources Failed"
