/*
 * Holds the admin sync screen's selection as two lists kept in step: every added Level, and the
 * CronoGrade of each added Level that has one.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import androidx.lifecycle.ViewModel
import com.caltenor.crono.entities.educational.CronoGrade
import com.caltenor.multiui.views.common.menus.settings.adminsettings.model.Level

class SyncDataAdminSettingsViewModel : ViewModel() {

    var list: MutableList<Level> = mutableListOf()

    var listGrade: MutableList<CronoGrade> = mutableListOf()

    fun addCronoGrade(level: Level) {
        list.add(level)
        level.cronoGrade?.let {
            listGrade.add(it)
        }
    }

    fun deleteCronoGrade(level: Level) {
        // Removes the first equal Level, where equality compares all data-class fields.
        list.remove(level)
        level.cronoGrade?.let {
            listGrade.remove(it)
        }
    }

    fun getCronoGrade() = list

    fun getCronoGrades() = listGrade
}
