/*
 * Shared string codes and two integer defaults, with no behaviour of their own.
 */
package com.caltenor.common.constants.ui

const val LANGUAJES         = "LGMM"
const val CONFIGURATION     = "CFMM"
const val T_ANDROID         = "T.DV4A"
const val NEWS_NATIONAL     = "NN"
const val NEWS_INTERNATIONAL= "NI"

const val LAST_REF_ID    = 1

const val DEFAULT_VALUE = 0
