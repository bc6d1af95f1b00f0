/*
 * Holds the fragment tag used by showDownloadErrorDialog.
 */
@file:JvmName("DownloadDialogUtilsKt")

package com.caltenor.multiui.utils

const val DIALOG_RESOURCE_ERROR_LABEL = "DIALOG_RESOURCE_ERROR_LABEL"
