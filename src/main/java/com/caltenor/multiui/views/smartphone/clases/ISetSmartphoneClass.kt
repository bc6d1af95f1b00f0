/*
 * Lets a holder hand a smartphone class fragment the selected class and the class screen interface
 * it reports to.
 */
package com.caltenor.multiui.views.smartphone.clases

import com.caltenor.crono.entities.educational.CronoClass

interface ISetSmartphoneClass {
    fun setSelectedClass(cronoClassSelected: CronoClass?)

    fun setSmartphoneClassInterface(smartphoneClassInterface: ClaseSmartphoneInterface?)
}
