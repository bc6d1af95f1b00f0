/*
 * Receives the metadata item whose share icon was tapped in an AdapterDialogFragmentTraceBackup
 * row.
 */
package com.caltenor.multiui.views.common.tracebackup.adapter

import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos

interface ShareDialogFragTraceListener {
    fun onShareDialogFragClick(dataList: CronoStorageMetadataPerifericos)
}
