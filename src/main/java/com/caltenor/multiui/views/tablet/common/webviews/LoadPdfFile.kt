/*
 * Loads a local PDF at path into the binding's PDF viewer, switching to the main dispatcher
 * because the viewer is a view.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPdfFile(path: String, binding: CustomWebViewResourcesBinding) {
    withContext(Dispatchers.Main) {
        binding.customWebViewResourcesPdfViewerReader.fromFile(File(path)).load()
    }
}
