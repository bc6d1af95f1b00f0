/*
 * Date pattern for peripheral metadata timestamps, in a JVM class named by the annotation.
 */
@file:JvmName("AdapterDialogFragmentTraceBackupKt")

package com.caltenor.multiui.views.common.tracebackup.adapter

const val FORMAT_DATE = "yyyy-MM-dd HH:mm:ss"
