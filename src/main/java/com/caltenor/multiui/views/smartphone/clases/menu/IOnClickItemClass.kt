/*
 * Callback through which a tapped class row hands over its CronoClass.
 */
package com.caltenor.multiui.views.smartphone.clases.menu

import com.caltenor.crono.entities.educational.CronoClass

interface IOnClickItemClass {

    fun onClickItemClass(cronoClass: CronoClass)

}
