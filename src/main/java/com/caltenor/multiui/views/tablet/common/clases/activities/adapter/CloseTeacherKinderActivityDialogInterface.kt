/*
 * Callback through which ActivityDetailAdapter forwards requests to close the dialog.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.adapter

interface CloseTeacherKinderActivityDialogInterface {
    fun closeDialog()
}
