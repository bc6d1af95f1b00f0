/*
 * Native object exposed to pages. It takes data URLs from JavaScript, strips the prefix of four
 * supported types, decodes the Base64 body and passes the bytes and MIME type to the listener.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.util.Base64
import android.util.Log
import com.caltenor.common.constants.getBlobToBase64Script
import com.caltenor.multiui.views.tablet.common.interfaces.JavascriptInterfaceListener

class JavascriptInterface(private val listener: JavascriptInterfaceListener) {
    /**
     * The annotation makes only this method callable from page JavaScript, and calls arrive on a
     * WebView background thread rather than the main thread.
     */
    @android.webkit.JavascriptInterface
    fun processBase64Data(base64String: String) {
        Log.i("JavascriptInterface/processBase64Data", "Processing base64Data ...")
        var fileType = ""
        // The prefix must match exactly; for example, "data:image/png;base64,AAAA" yields
        // image/png and "AAAA". Any other type, or a missing ";base64," marker, yields an empty
        // body, and nothing is reported.
        val pdfBase64Data: String = if (base64String.startsWith("data:image/png;base64,")) {
            fileType = "image/png"
            base64String.replaceFirst("data:image/png;base64,", "")
        } else if (base64String.startsWith("data:application/pdf;base64,")) {
            fileType = "application/pdf"
            base64String.replaceFirst("data:application/pdf;base64,", "")
        } else if (base64String.startsWith("data:image/gif;base64,")) {
            fileType = "image/gif"
            base64String.replaceFirst("data:image/gif;base64,", "")
        } else if (base64String.startsWith("data:image/jpeg;base64,")) {
            fileType = "image/jpeg"
            base64String.replaceFirst("data:image/jpeg;base64,", "")
        } else {
            "" // Handle cases where the data might not have the expected format
        }

        if (pdfBase64Data.isNotEmpty()) {
            try {
                val decodedBytes = Base64.decode(pdfBase64Data, Base64.DEFAULT)
                listener.onDownloadedPDF(fileType, decodedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
                // Handle decoding errors
            }
        }
    }

    /**
     * Only builds the script text; the caller evaluates it in the page.
     */
    fun getBase64StringFromBlobUrl(blobUrl: String): String {
        Log.i("JavascriptInterface/getBase64StringFromBlobUrl", "Downloading $blobUrl ...")
        return getBlobToBase64Script(blobUrl)
    }
}
