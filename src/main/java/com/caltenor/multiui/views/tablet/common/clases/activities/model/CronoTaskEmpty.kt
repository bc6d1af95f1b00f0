/*
 * Task subclass that adds no fields. It overrides clone only to pass through to the parent's copy.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.model

import com.caltenor.crono.entities.educational.CronoTask

class CronoTaskEmpty : CronoTask() {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
