/*
 * Callback contract between the dashboard widgets and their host. Widgets report clicks, drag
 * start and end, and views to animate. They ask the host for a resource's project and for kinder,
 * edit and visibility state. onClickTimeOfUse, onClickSelectClass and onClickAvatarBuble have
 * empty default bodies, so implementers may skip them.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

interface WidgetInteractionListener {
    fun onClickLastResource(item: CronoResource, project: CronoProject)
    fun getProjectByResourceId(resourceId: Long): CronoProject?
    fun onClickLastTask(task: CronoTask)
    fun onClickSchedule()
    /**
     * Hands over the widget's progress bar and button so the host can update them.
     */
    fun onClickTimeOfUse(widgetTimeProfile: WidgetTimeProfile?, progressBar: ProgressBar, button: Button) {}
    fun onClickSelectDaySchedule(item: WidgetViewEntity.ScheduleWidget,  incrementDay: Int)
    fun onClickSelectClass(item: WidgetViewEntity.StudentsWidget) {}
    fun onClickNewWidget(url: String)
    fun onClickHideWidgetButton(widgetTag: Int, position: Int)
    fun onAnimateView(view: View)
    fun onDragEventActive()
    fun onDragEventInactive()
    fun onClickAvatarBuble(idDrawable: Int) {}
    fun isKinder(): Boolean
    fun onClickEditButton(it: View)
    fun checkEditMode(): Boolean
    fun checkItemVisibility(itemViewType: Int): Boolean
}
