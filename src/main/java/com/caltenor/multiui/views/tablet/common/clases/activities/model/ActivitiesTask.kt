/*
 * Groups a named list of tasks under one label for activity listings.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.model

import com.caltenor.crono.entities.educational.CronoTask

class ActivitiesTask(val name: String, val listInner: ArrayList<CronoTask>)
