/*
 * Records that a resource was read in the teacher fragment's selected class, keyed by subject id
 * with the class id as the value. It saves through the shared storage manager only when that exact
 * subject and class pair is not already in the map.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment

class UtilsDashboard {
    fun saveResource(cronoResource: CronoResource, teacherClassFragment: TeacherClassFragment?){
        if (cronoResource.getResourceRead() == null) {
            cronoResource.setResourceRead(HashMap())
        }
        if (teacherClassFragment?.cronoSubjectSelected!= null && teacherClassFragment?.selectedClass != null &&
            cronoResource.getResourceRead().entries.filter { it.key == teacherClassFragment?.cronoSubjectSelected?.getIdentification()
                    && it.value == teacherClassFragment?.selectedClass?.getIdentification() }.isEmpty()) {
            // The map is keyed by subject, so a different class for the same subject replaces the
            // earlier entry.
            cronoResource.getResourceRead()[teacherClassFragment?.cronoSubjectSelected?.getIdentification()] = teacherClassFragment?.selectedClass?.getIdentification()
            CronoStorageManager.sharedInstance().saveResource(cronoResource)
        }
    }
}
