/*
 * Callback contract for reporting which list position was clicked in a class menu.
 */
package com.caltenor.multiui.views.tablet.profesor.menus.contract

interface IOnClickClassMenuLeftListener {
    fun itemListClicked(position :Int)
}
