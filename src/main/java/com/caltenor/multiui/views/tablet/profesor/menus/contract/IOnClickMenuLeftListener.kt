/*
 * Callback contract that reports either a chosen menu option index or a selected class.
 */
package com.caltenor.multiui.views.tablet.profesor.menus.contract

import com.caltenor.crono.entities.educational.CronoClass

interface IOnClickMenuLeftListener {
    fun onMenuOptionClicked(optionSelected :Int)
    fun onCronoClassSelected(cronoClass : CronoClass)
}
