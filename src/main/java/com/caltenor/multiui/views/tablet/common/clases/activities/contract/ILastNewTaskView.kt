/*
 * Contract for a view that reacts to a click on the latest new task.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.contract

interface ILastNewTaskView {
    fun onClickLastNewTask()
}
