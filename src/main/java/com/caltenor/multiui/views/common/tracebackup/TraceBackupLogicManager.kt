/*
 * Backs the trace backup screen: it loads stored traces, groups them by resource title into parent
 * rows with child rows, filters them, and exports or uploads them. Both loadData and onTextEntered
 * pass lists of TraceDB through processTracesFromDB, which looks up each trace's resource and user
 * through CronoContent and returns DataItem parents that hold ChildDataItem lists. State is shared
 * through the fragment: loadData sets tracesFromDB, which the in-memory filter and the full export
 * read, and onTextEntered sets listTracesAfterFilter, which the full export reads. The share
 * methods write plain-text files to the app files directory and pass them to
 * uiManager.launchIntent, or send one trace's fields to FirebaseTraceApi.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.view.View
import android.widget.Toast

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.traces.GetAllTracesCallback
import com.caltenor.multiui.R
import com.caltenor.multiui.data.remote.FirebaseTraceApi
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils

import java.io.File
import java.io.FileWriter
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no list state of its own: it reads and writes the fragment's tracesFromDB,
 * listTracesAfterFilter, upload hour bounds, adapter and binding.
 */
class TraceBackupLogicManager(private val fragment: TraceBackupFragment) {

    /**
     * Local CronoContent used for every resource-title and user-login lookup below.
     */
    private val cronoContent = CronoContent()

    fun loadData() {
        // Runs on the IO dispatcher. Every UI change is posted through activity.runOnUiThread, so
        // if the fragment has no activity, those updates are skipped without error.
        CoroutineScope(Dispatchers.IO).launch {
            // School admins get every stored trace. Other users get only the traces for
            // fragment.userIdStr. Both callbacks handle the result in the same way.
            if (fragment.user.isAdminSchool) {
                val callback = object : GetAllTracesCallback {
                    override fun onTracesLoaded(traces: List<TraceDB>) {
                        // Keeps the raw, ungrouped traces so that onTextEntered and
                        // shareTracesAllResourceTxtFile can filter or export them later.
                        fragment.tracesFromDB = traces
                        val listTraceFilter = processTracesFromDB(fragment.tracesFromDB)
                        fragment.activity?.runOnUiThread {
                            fragment.updateList(listTraceFilter)
                            // Passes false here, while the filter path in onTextEntered calls
                            // uiManager.listFiltered with true.
                            fragment.uiManager.updateUI(listTraceFilter, false)
                        }
                    }
                }

                fragment.traceManager.getAllTracesCallback(callback)
            } else {

                val callback = object : GetAllTracesCallback {
                    override fun onTracesLoaded(traces: List<TraceDB>) {
                        fragment.tracesFromDB = traces
                        val listTraceFilter = processTracesFromDB(fragment.tracesFromDB)
                        fragment.activity?.runOnUiThread {
                            fragment.updateList(listTraceFilter)
                            fragment.uiManager.updateUI(listTraceFilter, false)
                        }
                    }
                }
                fragment.traceManager.getAllTracesCallbackByUserId(fragment.userIdStr, callback)
            }
            // This is posted after the trace request is made. The code does not order it against
            // the callback's own UI post. A null itemAnimator turns off RecyclerView change
            // animations.
            fragment.activity?.runOnUiThread {
                fragment.binding.recyclerViewListTraces.adapter = fragment.adapter
                fragment.binding.recyclerViewListTraces.itemAnimator = null
            }
        }
    }

    /**
     * Groups traces into one parent per resource title, in the order each title first appears.
     * Traces whose resource has no title are dropped. Two resource ids with the same title are
     * merged under one parent because the map key is the title.
     */
    fun processTracesFromDB(tracesFromDB: List<TraceDB>): List<TraceBackupFragment.DataItem> {
        var dataMap = mutableMapOf<String, TraceBackupFragment.DataItem>()
        var totalParents = 0
        var totalUnits = 0

        tracesFromDB.forEach { singleTraceServiceBackup ->
            var activityId = singleTraceServiceBackup.activityId
            // The id is URL-decoded before splitting, so an encoded slash also counts as a
            // separator. For example, ".../item%2F42" decodes to ".../item/42" and gives "42". A
            // non-numeric tail makes toLong throw, which ends the whole grouping.
            activityId = URLDecoder.decode(activityId, "UTF-8")
            val resourceIdStr = activityId.substringAfterLast("/")
            val resourceId = resourceIdStr.toLong()
            // A null title here means the let below never runs, so the trace does not appear in
            // any group.
            val resourceName: String? = cronoContent.getResource(resourceId)?.title

            resourceName?.let { resourceFound ->
                val childDataItem = TraceBackupFragment.ChildDataItem(
                    resourceFound,
                    resourceIdStr,
                    singleTraceServiceBackup.identifier,
                    singleTraceServiceBackup.traceType,
                    cronoContent.getUser(singleTraceServiceBackup.userId.toLong()).loginUser,
                    singleTraceServiceBackup.isUpload,
                    singleTraceServiceBackup.dateCreation,
                    singleTraceServiceBackup.dateUpload,
                    singleTraceServiceBackup.content,
                    singleTraceServiceBackup.code,
                    false
                )

                // Positions form one running index over parents and children. For titles A, A, B
                // in that order: parent A gets 0 and its child gets 1; the second A child gets 2;
                // parent B gets 3 and its child gets 4.
                if (!dataMap.containsKey(resourceFound)) {
                    totalUnits = totalParents + 1
                    childDataItem.position = totalUnits
                    // The copy keeps insertion order and shares the same DataItem objects, so
                    // subLists added earlier stay attached.
                    dataMap = dataMap.toMutableMap()
                    dataMap[resourceFound] = TraceBackupFragment.DataItem(
                        resourceTitle = resourceFound,
                        type = TraceBackupFragment.Constants.PARENT,
                        subList = mutableListOf(childDataItem),
                        resourceType = singleTraceServiceBackup.resourceType,
                        isExpanded = false,
                        position = totalParents
                    )
                    totalParents = totalUnits + 1
                } else {
                    dataMap = dataMap.toMutableMap()
                    totalUnits += 1
                    childDataItem.position = totalUnits
                    // The parent was stored on the first trace with this title, so the lookup
                    // finds it and the child is added to that parent's mutable subList.
                    val parentDataItem = dataMap[resourceFound]
                    parentDataItem?.apply {
                        this.subList.add(childDataItem)
                    }
                    totalParents = totalUnits + 1
                }
            }
        }
        // Values come out in the map's insertion order, which is the order each resource title
        // first appeared.
        return dataMap.values.toList()
    }

    /**
     * Exports the children of one resource as text blocks, each separated by blank lines. The file
     * is written fully and closed before it is handed to launchIntent.
     */
    fun onShareResourceTraces(resourceName: String?, currentChildFromParent: List<TraceBackupFragment.ChildDataItem>) {
        // For resource "Maths" and login "u1", the name is "TracesResources_Maths_u1.txt". A null
        // resourceName becomes the text "null" in the name.
        val nameFile = "TracesResources_" + resourceName + "_" +
                "" + cronoContent.getUser(fragment.userId).loginUser + ".txt"
        // FileWriter replaces any existing file with the same name in the files directory.
        val file = File(fragment.context?.filesDir, nameFile)
        val fileWriter = FileWriter(file)
        currentChildFromParent.forEach { child ->
            fileWriter.write("${child.identifier}" + "\n" + "User: ${child.user}"
                    + "\n" + "User ID: ${fragment.userId}" + "\n" + "SchoolId: ${fragment.schoolId}" + "\n" +
                    "Resource name: ${child.traceName}" + "\n" +
                    "Trace ID: ${child.identifier}" + "\n" + "Type: ${child.type}" + "\n" + "State: ${child.state}" +
                    "\n" + "Creation Date: ${child.dateCreation}\nTrace content: ${child.traceContent}" + "\n" + "\n" +
                    "\n")
        }
        fileWriter.close()
        fragment.uiManager.launchIntent(file)
    }

    fun onTextEntered(
        traceType: String,
        traceStatus: String,
        selectedCreationDate: Date?,
        selectedEndCreationDate: Date?,
        selectedUploadDate: Date?,
        selectedEndUploadDate: Date?,
        filterNameResource: String?,
        userName: String?,
        filteredTraceId: String?
    ) {
        // Hour bounds are extracted only when both upload bounds are set. Otherwise the fragment
        // keeps its earlier values, but the range check below does not read them in that case.
        if (selectedUploadDate != null && selectedEndUploadDate != null) {
            // Convert selectedUploadDate to Date and extract the initial hour and minute in UTC
            val format = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                // UTC makes the extracted hour independent of the device time zone. For example,
                // an instant at 14:05 UTC gives initialHour 14 and initialMinute 5.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val uploadDateStr = selectedUploadDate?.let { format.format(it) }
            val uploadDateParts = uploadDateStr?.split(":")
            // These are stored on the fragment, and isWithinTheRange later receives them from
            // there.
            fragment.initialHour = uploadDateParts?.getOrNull(0)?.toInt()
            fragment.initialMinute = uploadDateParts?.getOrNull(1)?.toInt()

            // Convert selectedUploadEndDate to Date and extract the final hour and minute in UTC
            val formatEnd = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val uploadDateEndStr = selectedEndUploadDate?.let { formatEnd.format(it) }
            val uploadDateEndParts = uploadDateEndStr?.split(":")
            fragment.finalHour = uploadDateEndParts?.getOrNull(0)?.toInt()
            fragment.finalMinute = uploadDateEndParts?.getOrNull(1)?.toInt()
        }

        // Pre-compute comparison dates if creation dates are provided
        val startCreation = selectedCreationDate
        val endCreation = selectedEndCreationDate

        // A resource-name or trace-id filter is applied in memory over tracesFromDB. Without
        // either, filtering is delegated to traceManager.getFilteredTraces.
        val filteredList = if (filterNameResource != null || filteredTraceId != null) {
            fragment.tracesFromDB.filter { traceDb ->
                var resourceTitle = ""
                var userFromTrace = ""

                // Decode activity URL and extract resource info
                val activityId = URLDecoder.decode(traceDb.activityId, "UTF-8")
                val resourceIdFromActivityId = activityId.substringAfterLast("/")
                // Uses the same decode-and-split as processTracesFromDB. A trace with no resource
                // title keeps an empty title, which no non-empty name filter contains.
                val resourceId = resourceIdFromActivityId.toLong()
                val resourceTitleFromTrace = cronoContent.getResource(resourceId)?.title
                resourceTitleFromTrace?.let { title ->
                    resourceTitle = title
                }

                // Login of the trace owner, which the user-name filter is matched against.
                userFromTrace = cronoContent.getUser(traceDb.userId.toLong()).loginUser
                val identifier = traceDb.identifier

                // Use short-circuit evaluation for conditions:
                val nameSpecificMatch = filterNameResource != null && resourceTitle.contains(filterNameResource, ignoreCase = true)
                // A trace passes this first filter only when userName is given and found in the
                // owner login, and the resource title or the identifier also matches. With a null
                // userName, no trace passes.
                val userTraceMatch = userName?.let { userFromTrace.contains(it, ignoreCase = true) } ?: false
                val traceIdMatch = filteredTraceId != null && identifier.contains(filteredTraceId, ignoreCase = true)

                (nameSpecificMatch && userTraceMatch) || (traceIdMatch && userTraceMatch)
            }.filter { traceDb ->
                val traceIdentifier = traceDb.traceType

                // Convert creation date from traceDb for comparison
                val creationDate24hFormat = traceDb.dateCreation
                // The creation time of day is read in UTC so that it can be compared with the UTC
                // upload bounds extracted above.
                val formatUploadDate = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val uploadDateStrCreate = formatUploadDate.format(creationDate24hFormat)
                val uploadDatePartsCreate = uploadDateStrCreate.split(":")
                // The "HH:mm" pattern gives two parts, so indexes 0 and 1 are present.
                val creationHour = uploadDatePartsCreate[0].toInt()
                val creationMinute = uploadDatePartsCreate[1].toInt()

                val isUpload = traceDb.isUpload

                // Evaluate criteria in separate variables for clarity
                val typeTraceFilterStateMatch = (traceType == "STATE" && traceIdentifier == "STATE")
                val typeTraceFilterStatementMatch = (traceType == "STATEMENT" && traceIdentifier == "STATEMENT")
                // "BOTH" or an empty string sets no type limit. "STATE" or "STATEMENT" needs an
                // exact traceType match. Any other value rejects every trace.
                val typeTraceBoth = (traceType == "BOTH" || traceType == "")
                val typeTracesFilter = typeTraceFilterStateMatch || typeTraceFilterStatementMatch || typeTraceBoth

                val stateTraceFilterSendedMatch = (traceStatus == "STATE_SENDED" && isUpload)
                val stateTraceFilterNoSendedMatch = (traceStatus == "STATE_NOT_SENDED" && !isUpload)
                // "BOTH_SENDED_NO_SENDED" or an empty string sets no upload-state limit.
                // "STATE_SENDED" needs isUpload true and "STATE_NOT_SENDED" needs it false. Any
                // other value rejects every trace.
                val stateTraceBoth = (traceStatus == "BOTH_SENDED_NO_SENDED" || traceStatus == "")
                val stateTracesFilter = stateTraceFilterSendedMatch || stateTraceFilterNoSendedMatch || stateTraceBoth

                // Check if trace matches the filters
                if ((typeTracesFilter || typeTraceFilterStateMatch || typeTraceFilterStatementMatch || typeTraceBoth) &&
                    (stateTracesFilter || stateTraceFilterSendedMatch || stateTraceFilterNoSendedMatch || stateTraceBoth)
                ) {
                    // A trace reaches the range checks only when both the type test and the
                    // upload-state test hold.
                    val filterType = (typeTraceFilterStateMatch && traceIdentifier == "STATE") ||
                            (typeTraceFilterStatementMatch && traceIdentifier == "STATEMENT") ||
                            typeTraceBoth
                    val filterStateSendedAndNot = (stateTraceFilterSendedMatch && isUpload) ||
                            (stateTraceFilterNoSendedMatch && !isUpload) ||
                            stateTraceBoth

                    // If type and state filters both pass, proceed to range filtering
                    if (filterType && filterStateSendedAndNot) {
                        // Determine creation date range validity
                        val isCreationRangeValid = when {
                            // Creation bounds are inclusive; a bound that is not set does not limit.
                            startCreation != null || endCreation != null ->
                                (startCreation == null || creationDate24hFormat >= startCreation) &&
                                        (endCreation == null || creationDate24hFormat <= endCreation)
                            else -> true // No creation date filters applied
                        }

                        // Determine upload date/hour range validity
                        val isUploadRangeValid = when {
                            // Only the time of day counts: the trace's creation hour and minute
                            // are compared with the hour and minute taken from the upload bounds.
                            // The calendar day is ignored.
                            selectedUploadDate != null && selectedEndUploadDate != null ->
                                isWithinTheRange(
                                    creationHour,
                                    creationMinute,
                                    fragment.initialHour,
                                    fragment.initialMinute,
                                    fragment.finalHour,
                                    fragment.finalMinute
                                )
                            // Setting only one upload bound excludes every trace.
                            selectedUploadDate != null || selectedEndUploadDate != null ->
                                false
                            else -> true // No upload date filters applied
                        }

                        // A trace is kept only when it passes both the creation range and the
                        // time-of-day range.
                        isCreationRangeValid && isUploadRangeValid
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        } else {
            // On this path userName is not used. The session user's identification is passed as a
            // string, and traceManager applies the other filters.
            val miId = CronoSessionManager.sharedInstance().user.identification.toString()
            val filterTraceListUpload = fragment.traceManager.getFilteredTraces(
                traceType = traceType,
                traceStatus = traceStatus,
                selectedCreationDate = selectedCreationDate,
                selectedEndCreationDate = selectedEndCreationDate,
                selectedUploadDate = selectedUploadDate,
                selectedEndUploadDate = selectedEndUploadDate,
                userId = miId
            )
            filterTraceListUpload
        }

        // The empty-state image and label are shown only when no trace survives the filters.
        if (filteredList.isEmpty()) {
            fragment.binding.tracesBackupImageViewEmpty.visibility = View.VISIBLE
            fragment.binding.tracesBackupViewLabelEmptyTracesBackup.visibility = View.VISIBLE
        } else {
            fragment.binding.tracesBackupImageViewEmpty.visibility = View.GONE
            fragment.binding.tracesBackupViewLabelEmptyTracesBackup.visibility = View.GONE
        }

        // The filtered traces are regrouped and stored on the fragment, where
        // shareTracesAllResourceTxtFile uses them as the filtered export list.
        fragment.listTracesAfterFilter = fragment.logicManager.processTracesFromDB(filteredList)
        fragment.adapter.updateList(fragment.listTracesAfterFilter.toList())
        // If traces filtered by any of the filters, pass that filter list
        fragment.uiManager.listFiltered(fragment.listTracesAfterFilter.toList(), true)
    }

    // Function to check if a trace's creation time falls within the specified range
    private fun isWithinTheRange(
        dbHour: Int,
        dbMinute: Int,
        initialHour: Int?,
        initialMinute: Int?,
        finalHour: Int?,
        finalMinute: Int?
    ): Boolean {
        // Check if all potentially nullable parameters are non-null
        if (initialHour == null || initialMinute == null || finalHour == null || finalMinute == null) {
            // A missing bound makes the check fail rather than treating that side as open.
            return false // Return false if any of the parameters are null
        }

        // Convert times to minutes for easy comparison
        val initialTimeInMinutes = initialHour * 60 + initialMinute
        val finalTimeInMinutes = finalHour * 60 + finalMinute
        // For bounds 22:00 to 02:00, initial is 1320 and final is 120, so the range wraps past
        // midnight. A trace at 23:30 (1410) and one at 01:00 (60) pass, while one at 12:00 (720)
        // does not. Both ends are inclusive.
        val traceTimeInMinutes = dbHour * 60 + dbMinute

        // Check if the trace time falls within the given range, which may wrap past midnight
        return if (initialTimeInMinutes <= finalTimeInMinutes) traceTimeInMinutes in initialTimeInMinutes..finalTimeInMinutes
        else traceTimeInMinutes >= initialTimeInMinutes || traceTimeInMinutes <= finalTimeInMinutes
    }

    /**
     * Only the first child of the group is sent. An empty subList makes first() throw.
     */
    fun shareTraceWithFirebase(dataItem: TraceBackupFragment.DataItem) {
        val child = dataItem.subList.first()

        // GET DATA
        val schoolRemoteID = CronoSessionManager.sharedInstance().currentSession.school.schoolId
        val userRemoteID = CronoSessionManager.sharedInstance().currentSession.user.identification
        val resourceRemoteID = child.resourceId
        val traceRemoteID = child.identifier
        val dateCreation = child.dateCreation
        val dateSent = child.sendDate
        // Format date
        val patternFormat = "dd/MM/yyyy, HH:mm"
        // No time zone is set, so these strings use the device's default zone and locale. This
        // differs from the UTC used in the filters.
        val simpleDateFormat = SimpleDateFormat(patternFormat, Locale.getDefault())
        val dateCreationFormat = if (dateCreation != null) simpleDateFormat.format(dateCreation) else null
        // An unsent trace is stored with the literal text "No subida" instead of a date. A missing
        // creation date is sent as null.
        val dateSentFormat = if (dateSent != null) simpleDateFormat.format(dateSent) else "No subida"

        // The values are formatted before launch, so the coroutine only sends prepared strings.
        // The toast below is shown as soon as launch returns and does not wait for these calls.
        CoroutineScope(Dispatchers.Default).launch {
            // Six field writes run one after another, each keyed by school, user, resource and
            // trace id.
            FirebaseTraceApi.setTraceCreationDate(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, dateCreationFormat
            )
            FirebaseTraceApi.setTraceSentStatus(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, child.state
            )
            FirebaseTraceApi.setTraceUploadDate(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, dateSentFormat
            )
            FirebaseTraceApi.setTraceType(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, child.type
            )
            FirebaseTraceApi.setTraceResourceTitle(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, child.traceName
            )
            FirebaseTraceApi.setTraceData(
                schoolRemoteID, userRemoteID,
                resourceRemoteID, traceRemoteID, child.traceContent
            )
        }

        // Show toast with localized message
        fragment.context?.let { ctx ->
            DialogUtils.showToast(
                context = ctx,
                message = LanguageManager.sharedInstance().localize(R.string.share_request),
                toastType = DialogUtils.ToastType.Info
            )
        }

    }

    fun shareTraceTxtFile(dataItem: TraceBackupFragment.DataItem) {
        // The file is named after the first child's identifier. An empty subList makes first()
        // throw.
        val nameFile = "Trace_" + dataItem.subList.first().identifier + ".txt"
        // Builds one block per child, with the blocks joined by a single newline.
        val dataElement = dataItem.subList.joinToString(separator = "\n") { singleService ->
            "User: ${singleService.user}" + "\n" +
                    "User ID: ${fragment.userId}" + "\n" +
                    "SchoolId: ${fragment.schoolId}" + "\n" +
                    "Resource name: ${singleService.traceName}" + "\n" +
                    "Trace ID: ${singleService.identifier}" + "\n" +
                    "Type: ${singleService.type}" + "\n" +
                    "State: ${singleService.state}" + "\n" +
                    "Creation Date: ${singleService.dateCreation}" + "\n" +
                    "Trace content: ${singleService.traceContent}" + "\n"
        }
        val file = File(fragment.context?.filesDir, nameFile)
        // On any failure while writing or launching, the user sees a localized error toast and the
        // stack trace is printed. No intent is launched after a write failure.
        try {
            val fileOut = FileWriter(file)
            fileOut.write(dataElement)
            fileOut.flush()
            fileOut.close()
            fragment.uiManager.launchIntent(file)
        } catch (e: Exception) {
            Toast.makeText(
                fragment.context,
                LanguageManager.sharedInstance().localize(R.string.error_share_file_message),
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
    }

    fun shareTracesAllResourceTxtFile(){
        // The login of fragment.userId is used in the file name and is printed as "User" for every
        // trace in the unfiltered branch.
        val loginUser = cronoContent.getUser(fragment.userId).loginUser
        // For login "u1", the name is "Traces__u1.txt".
        val nameFile = "Traces" + "_" + "_" + loginUser + ".txt"
        val file = File(fragment.context?.filesDir, nameFile)
        val fileWriter = FileWriter(file)
        // An empty filtered list, including one left by a filter that matched nothing, falls back
        // to exporting every loaded trace.
        if (fragment.listTracesAfterFilter.isEmpty()){
            // Share of the traces list that is not filtered
            fragment.tracesFromDB.toList().forEach {   traceDs ->

                var activityId = traceDs.activityId
                activityId = URLDecoder.decode(activityId, "UTF-8")
                val resourceId = activityId.substringAfterLast("/")
                // In this branch, State prints the raw isUpload boolean. Resource name prints
                // "null" when no resource is found, and a non-numeric id tail makes toLong throw.
                fileWriter.write("${traceDs.identifier}" + "\n" + "User: ${loginUser}"
                        + "\n" + "User ID: ${fragment.userId}" + "\n" + "SchoolId: ${fragment.schoolId}" + "\n" +
                        "Resource name: ${cronoContent.getResource(resourceId.toLong())?.title}" + "\n" +
                        "Trace ID: ${traceDs.identifier}" + "\n" + "Type: ${traceDs.traceType}" + "\n" + "State: ${traceDs.isUpload}" +
                        "\n" + "Creation Date: ${traceDs.dateCreation}" + "\n" + "Trace content: ${traceDs.content}"+"\n"+"\n"+"\n")

            }
        }
        else{
            // Share of the traces list that is filtered
            fragment.listTracesAfterFilter.forEach{ parent ->
                parent.subList.forEach {   child ->
                    fileWriter.write("${child.identifier}" + "\n" + "User: ${child.user}"
                            + "\n" + "User ID: ${fragment.userId}" + "\n" + "SchoolId: ${fragment.schoolId}" + "\n" +
                            "Resource name: ${child.traceName}" + "\n" +
                            "Trace ID: ${child.identifier}" + "\n" + "Type: ${child.type}" + "\n" + "State: ${child.state}" +
                            "\n" + "Creation Date: ${child.dateCreation}\nTrace content: ${child.traceContent}"+"\n"+"\n"+"\n")
                }
            }
        }
        fileWriter.close()
        // The file is handed to launchIntent only after the writer is closed.
        fragment.uiManager.launchIntent(file)
    }

}
