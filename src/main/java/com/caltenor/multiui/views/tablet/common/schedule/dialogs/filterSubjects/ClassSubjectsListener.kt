/*
 * Callback shared by the class sections and their nested subject lists.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects

interface ClassSubjectsListener {
    fun stateChanged()
}
