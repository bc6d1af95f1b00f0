/*
 * Callbacks a dashboard host implements: set up the schedule view, and open a given resource of a
 * given project.
 */
package com.caltenor.multiui.views.tablet.common.interfaces

import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject

interface DashboardFragmentWidgetsInteraction {
    fun initScheduleView()

    fun openResource(item: CronoResource, project: CronoProject)
}
