/*
 * Callback that receives downloaded PDF content as raw bytes together with its MIME type.
 */
package com.caltenor.multiui.views.tablet.common.interfaces

interface JavascriptInterfaceListener {
    fun onDownloadedPDF(mimeType: String, content: ByteArray)
}
