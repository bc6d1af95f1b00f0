/*
 * Constants for the trace requests: list indexes, resource type keys and environment names,
 * exposed to Java as TraceRemoteManagerKt.
 */
@file:JvmName("TraceRemoteManagerKt")

package com.caltenor.crono.traces

const val ZERO_POSITION = 0

const val ONE_POSITION = 1

const val TWO_POSITION = 2

const val EMPTY_STRING = ""

const val TINCAN_ONLY_PROGRESS = "tincanOnlyProgressActivity"

const val TINCAN_GLOBAL_ACTIVITY = "tincanGlobalActivity"

const val PRO_ENVIRONMENT = "PRO"

const val PRE_ENVIRONMENT = "PRE"
