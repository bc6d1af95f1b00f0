package com.caltenor.multiui.views.common.menus.settings.adminsettings

import com.caltenor.multiui.views.common.menus.settings.adminsettings.model.Level

/**
 * Implemented by the holder of a Level list to add, remove or look up entries.
 */
interface AddDeleteGradeOfList {
    fun addGradeOfList(level: Level)
    fun deleteGradeOfList(level: Level)
    fun isGradeOfList(level: Level): Boolean
}
