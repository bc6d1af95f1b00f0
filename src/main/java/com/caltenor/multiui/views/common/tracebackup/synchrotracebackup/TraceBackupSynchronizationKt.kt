/*
 * Resource-type keys that decide how statement traces are grouped into batches.
 */
@file:JvmName("TraceBackupSynchronizationKt")

package com.caltenor.multiui.views.common.tracebackup.synchrotracebackup

const val TINCAN_ONLY_PROGRESS = "tincanOnlyProgressActivity"

const val TINCAN_GLOBAL_ACTIVITY = "tincanGlobalActivity"
