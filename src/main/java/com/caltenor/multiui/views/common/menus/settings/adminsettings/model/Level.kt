/*
 * Mutable row model for the admin sync settings list; every field has a default, so Level() builds
 * an empty row.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings.model

import com.caltenor.crono.entities.educational.CronoGrade
import com.caltenor.crono.entities.educational.CronoLevel
import java.util.ArrayList

data class Level(
    var levelId: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var grades: ArrayList<CronoGrade>? = null,
    var header: Boolean = false,
    var cronoGrade: CronoGrade? = null,
    var cronoLevel: CronoLevel? = null,
)
