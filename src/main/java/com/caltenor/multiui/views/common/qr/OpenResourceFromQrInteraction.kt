/*
 * Declares one callback that receives a CronoResource to open.
 */
package com.caltenor.multiui.views.common.qr

import com.caltenor.crono.entities.CronoResource

interface OpenResourceFromQrInteraction {
    fun openResourceFromQr(cronoResource: CronoResource)
}
