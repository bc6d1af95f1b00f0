package com.caltenor.multiui.views.common

import com.caltenor.crono.entities.educational.CronoClass

/**
 * Called with the newly chosen class.
 */
interface ClassSectionListener {
    fun onNewClassSelected(cronoClass: CronoClass?)
}
