/*
 * Text constants for sharing traces as plain-text files: the MIME type, the .txt extension,
 * file-name prefixes for each share scope, and a user-ID label.
 */
@file:JvmName("TraceBackupFragmentKt")

package com.caltenor.multiui.views.common.tracebackup

//Share Traces
const val TEXT_PLAIN = "text/plain"
const val TEXT_TYPE_PLAIN = "text/plain"
const val SHARED_EXTENSION_FILE = ".txt"
const val SHARED_FILE_CONTENT_TITLE_ALL_TRACES = "Traces_"
const val SHARED_FILE_CONTENT_TITLE_TRACES_RESOURCES = "TracesResources_"
const val SHARED_FILE_CONTENT_TITLE_ONE_TRACE = "Trace_"
const val SHARED_FILE_CONTENT_USER_ID = "User ID: "
