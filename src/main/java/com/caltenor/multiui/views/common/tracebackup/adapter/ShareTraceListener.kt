/*
 * Receives share taps from AdapterBackTraces, either for one child row or for a parent's title
 * together with all of its child records.
 */
package com.caltenor.multiui.views.common.tracebackup.adapter

import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment

interface ShareTraceListener {
    fun onShareClick(dataList: TraceBackupFragment.DataItem)
    fun onShareResourceTraces(resourceName : String?, currentChildFromParent : MutableList<TraceBackupFragment.ChildDataItem>)
}
