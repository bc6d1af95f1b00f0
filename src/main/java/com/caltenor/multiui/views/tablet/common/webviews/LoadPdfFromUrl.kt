/*
 * Downloads a PDF over HTTP and streams it into the binding's PDF viewer. The current loading
 * dialog is hidden once the document loads, or right away on a non-OK response or an IOException.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* UTILITY
* */

internal suspend fun loadPdfFromUrl(url: String, binding: CustomWebViewResourcesBinding) {
    // Tracks the connection that finally must disconnect. It stays set on every path except a
    // successful hand-off of the stream to the viewer.
    var openConnection: HttpURLConnection? = null
    try {
        val url = URL(url)
        val connection = url.openConnection() as HttpURLConnection
        openConnection = connection
        connection.connect()
        // Any other status, for example 404, skips the viewer and only hides the dialog in the
        // else branch.
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            withContext(Dispatchers.Main) {
                binding.customWebViewResourcesPdfViewerReader
                    .fromStream(connection.getInputStream())
                    .onLoad {
                        DialogLoading.hideCurrentDialog()
                    }
                    .load()
            }
            // The viewer now owns the stream.
            openConnection = null
        } else {
            withContext(Dispatchers.Main) { DialogLoading.hideCurrentDialog() }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { DialogLoading.hideCurrentDialog() }
    } finally {
        openConnection?.disconnect()
    }
}
