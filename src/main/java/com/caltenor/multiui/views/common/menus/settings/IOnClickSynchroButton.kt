/*
 * Single-method callback contract that a settings view implements to react when its
 * synchronization button is clicked.
 */
package com.caltenor.multiui.views.common.menus.settings

interface IOnClickSynchroButton {
    fun onClickSynchroButton()
}
