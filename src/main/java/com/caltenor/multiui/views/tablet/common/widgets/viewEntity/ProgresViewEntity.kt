/*
 * Converts widget progress business entities into view entities. Each entity's progress entries
 * become ProgressItem values. Its subject id is resolved to a CronoSubject by loading the class
 * from CronoStorageManager and searching that class's subjects. build always leaves cronoClass
 * null.
 */
package com.caltenor.multiui.views.tablet.common.widgets.viewEntity

import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject

data class ProgresViewEntity(
        var progressItems: MutableList<ProgressItem> = mutableListOf(),
        var cronoSubject: CronoSubject? = null,
        var cronoClass: CronoClass? = null) {

    companion object {
        fun build(d: List<WidgetProgressBussinesEntity>): MutableList<ProgresViewEntity> {
            val list = mutableListOf<ProgresViewEntity>()
            d.forEach {
                list.add(build(it))
            }
            return list
        }

        fun build(d: WidgetProgressBussinesEntity): ProgresViewEntity {
            val progress = ProgressItem.build(d.progress)
            // Only the first progress entry's class id picks the class to search. When that id is
            // null, the storage lookup is skipped and the subject stays null.
            val cronoSubject = d.progress[0].classId?.let {
                getCronoSubject(d.subject, it.toLong())
            }

            return ProgresViewEntity(
                    progressItems = progress, cronoSubject = cronoSubject, cronoClass = null
            )
        }

        /**
         * Returns null when no class is stored under idClass or when none of its subjects has a
         * matching identification.
         */
        fun getCronoSubject(id: Long, idClass: Long): CronoSubject? {
            val crono = CronoStorageManager.sharedInstance().loadClassWithID(idClass)
            return crono?.subjects?.firstOrNull {
                it.identification == id
            }
        }
    }
}
