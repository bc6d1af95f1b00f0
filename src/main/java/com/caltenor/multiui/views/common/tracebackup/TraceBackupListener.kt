/*
 * Callback for a tap on the trace backup screen's back button.
 */
package com.caltenor.multiui.views.common.tracebackup

interface TraceBackupListener {
    fun onClickTraceBackupBackButton()
}
