/*
 * Declares one callback, onThreeButtonsClicked, which takes no arguments.
 */
package com.caltenor.multiui.views.common

interface PopupWindowSecurityKinderConfigInterface {
    fun onThreeButtonsClicked()
}
