/*
 * Declares one callback that an implementer receives with a non-null CronoProject.
 */
package com.caltenor.multiui.views.common

import com.caltenor.crono.entities.educational.CronoProject

interface ProjectsListener {
    fun onProjectMoreInfoClick(cronoProject: CronoProject)
}
