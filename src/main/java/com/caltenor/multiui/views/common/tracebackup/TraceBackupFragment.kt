/*
 * Shows backed-up traces in a list. The fragment reads the user and school ids from the session
 * when it is constructed. It hands view setup, listeners and sharing to TraceBackupUIManager, and
 * loading and filtering to TraceBackupLogicManager; both are built lazily around this fragment. In
 * onViewCreated, views and listeners are wired first and data is loaded last. Filter dialog input
 * is forwarded to the logic manager, and updateList pushes the results into the adapter. On
 * destroy, the stored filter preferences are cleared and the filter indicator is hidden.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.traces.TraceLocalManager
import com.caltenor.crono.traces.TraceManagerImpl
import com.caltenor.multiui.databinding.FragmentTraceBackupBinding
import com.caltenor.multiui.views.common.tracebackup.adapter.AdapterBackTraces
import com.caltenor.multiui.views.common.tracebackup.adapter.ShareTraceListener
import com.caltenor.multiui.views.common.tracebackup.synchrotracebackup.TraceBackupSynchronization
import java.io.IOException
import java.util.Date

class TraceBackupFragment : Fragment(), DialogFilterTraceBackupFragment.DialogListener, ShareTraceListener {

    /**
     * Inflated lazily from the fragment's own layoutInflater and kept for the fragment's lifetime,
     * so onCreateView returns the same root each time it runs.
     */
    val binding: FragmentTraceBackupBinding by lazy {
        FragmentTraceBackupBinding.inflate(layoutInflater)
    }

    /**
     * Must be assigned before updateList runs; otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AdapterBackTraces
    var initialHour: Int? = null
    var initialMinute: Int? = null
    var finalHour: Int? = null
    var finalMinute: Int? = null

    /**
     * clearSharedPreferences reads this in onDestroy, so it has to be assigned before the fragment
     * is destroyed.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays null unless the host context implements TraceBackupListener when onAttach runs.
     */
    var traceBackupListener: TraceBackupListener? = null

    var tracesFromDB: List<TraceDB> = emptyList()
    private val traceLocalManager = TraceLocalManager()

    var listTracesAfterFilter: List<DataItem> = emptyList()
    val traceBackupSynchronization = TraceBackupSynchronization()

    /**
     * These session values are read once, at construction, so a session with a user and school
     * must already exist when the fragment is created.
     */
    val userIdStr: String = CronoSessionManager.sharedInstance().user.identification.toString()
    val user: CronoUser = CronoSessionManager.sharedInstance().currentSession.user
    val traceManager = TraceManagerImpl(null, traceLocalManager)
    val userId: Long = CronoSessionManager.sharedInstance().currentSession.user.identification
    val schoolId: Long = CronoSessionManager.sharedInstance().currentSession.school.schoolId

    /**
     * Both managers receive this fragment and are first created inside onViewCreated.
     */
    val logicManager: TraceBackupLogicManager by lazy { TraceBackupLogicManager(this) }
    val uiManager: TraceBackupUIManager by lazy { TraceBackupUIManager(this) }

    companion object {
        fun newInstance(): TraceBackupFragment = TraceBackupFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resources = resources
        // Listeners and views are prepared before loadData so that loaded results reach a ready
        // list.
        uiManager.setupViews(resources)
        uiManager.setupDialogFilterListeners()
        uiManager.setupShareTracesButtonListeners()
        uiManager.setupSendTracesListeners()
        logicManager.loadData()


    }


    /**
     * Reloads data through the same path as onViewCreated, without setting up views again.
     */
    fun init(){
        logicManager.loadData()
    }


   fun updateList(dataList: List<DataItem>) {
        // toList hands the adapter its own list, so later edits to the caller's list do not change
        // what is shown.
        adapter.updateList(dataList.toList())
    }


     /**
      * Called by the filter dialog; all criteria, including null dates and names, are passed
      * through unchanged.
      */
     override fun onTextEntered(
        traceType: String,
        traceStatus: String,
        selectedCreationDate: Date?,
        selectedEndCreationDate: Date?,
        selectedUploadDate: Date?,
        selectedEndUploadDate: Date?,
        filterNameResource: String?,
        userName: String?,
        filteredTraceId: String?,
    ) {
        logicManager.onTextEntered(
            traceType,
            traceStatus,
            selectedCreationDate,
            selectedEndCreationDate,
            selectedUploadDate,
            selectedEndUploadDate,
            filterNameResource,
            userName,
            filteredTraceId
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TraceBackupListener) {
            traceBackupListener = context
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Filter choices are wiped on destroy, so they do not carry over to the next instance of
        // this screen.
        clearSharedPreferences()
    }

    fun clearSharedPreferences() {
        // Removes every key in this preferences file; apply writes the change asynchronously.
        sharedPreferences.edit().clear().apply()
        binding.redCircleFilterSelectedTracesIcon.visibility = View.GONE
    }

    /**
     * Values for DataItem.type that mark a row as a parent group or a child trace.
     */
    object Constants {
        const val PARENT = 0
        const val CHILD = 1
    }


    override fun onShareClick(dataList: DataItem) {
       uiManager.onShareClick(dataList)
    }


    override fun onShareResourceTraces(
        resourceName: String?,
        currentChildFromParent: MutableList<ChildDataItem>,
    ) {
        // An IOException raised while sharing is printed instead of propagated, so the share
        // callback never crashes the screen.
        try {
            uiManager.onShareResourceTraces(resourceName, currentChildFromParent)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The red circle is visible only while a filter is active.
     */
    override fun filterIsSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.redCircleFilterSelectedTracesIcon.visibility = View.VISIBLE
        } else {
            binding.redCircleFilterSelectedTracesIcon.visibility = View.GONE
        }
    }

    /**
     * One trace row; isExpanded and position are mutable UI state, and position -1 means no
     * position has been set yet.
     */
    data class ChildDataItem(
        val traceName: String?,
        val resourceId: String?,
        val identifier: String?,
        val type: String?,
        val user: String?,
        val state: Boolean?,
        val dateCreation: Date?,
        val sendDate: Date?,
        val traceContent: String?,
        val code: String?,
        var isExpanded: Boolean = false,
        var position: Int = -1,
    )

    /**
     * A group row that defaults to PARENT type and holds its child traces in subList.
     */
    data class DataItem(
        val resourceTitle: String? = null,
        var type: Int = Constants.PARENT,
        var subList: MutableList<ChildDataItem> = ArrayList(),
        var resourceType: String? = null,
        var isExpanded: Boolean = false,
        var position: Int = -1,
    )


}
