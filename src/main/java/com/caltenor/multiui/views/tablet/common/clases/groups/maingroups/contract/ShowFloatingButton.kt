/*
 * Single-method contract for asking that a floating button be shown.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.contract

interface ShowFloatingButton {
    fun showFloatingButton()
}
