/*
 * Callback contract that receives the floating button kind and the selected class, which may be
 * null.
 */
package com.caltenor.multiui.views.tablet.profesor.clases

import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.contract.ShowFloatingButton

interface OnFloatingButtonGroupsClick {
    fun clickOnFloatingButton(showFloatingButton: ShowFloatingButton, selectedClass: CronoClass?)
}
