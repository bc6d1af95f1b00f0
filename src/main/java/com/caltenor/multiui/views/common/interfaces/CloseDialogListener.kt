/*
 * Single-method callback interface; each implementer defines what closeDilaog does.
 */
package com.caltenor.multiui.views.common.interfaces

interface CloseDialogListener {
    fun closeDilaog()
}
