/*
 * Receives learning-trace calls from JavaScript in a WebView and turns them into TraceDB records
 * that TraceManagerImpl stores locally and, when allowed, sends remotely. get loads the saved
 * state for the current user and resource, blocks the JavaScript thread on a CountDownLatch until
 * a lookup callback answers, and sets shouldMakeRequest. trazaStatement and trazaState build
 * statement and state records and post them on an IO coroutine, first locally and then remotely,
 * but only while shouldMakeRequest is true, so nothing is posted until get has enabled it. A
 * failed remote post is either passed to updateTraceUpload with false or, for UNOi students in MX
 * schools whose resource cannot work offline, answered with one blocking dialog that closes the
 * activity.
 */
package com.caltenor.common.traces

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.caltenor.common.extension.getDateWithoutTime
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.traces.TraceLocalManager
import com.caltenor.crono.traces.TraceManagerImpl
import com.caltenor.crono.traces.TraceMode
import com.caltenor.crono.traces.TraceRemoteManager
import com.caltenor.crono.traces.TraceResponse
import com.caltenor.crono.traces.TraceType
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.CustomWebViewResources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Per-call values live in mutable properties that every bridge method overwrites from
 * webViewResource and the session, so a callback reads whatever the most recent call stored there.
 */
class WebViewJavaScriptBridgeImpl(private val webViewResource: CustomWebViewResources, private val classHelperInterface: ClassHelperInterface?, internal val context: Context) : WebViewJavaScriptBridge {

    private var statementId: String? = null
    var activityId: String? = null
    /**
     * Assigned by each bridge method before use; reading it before any bridge method has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userIdStr: String
    /**
     * Built as userIdStr followed by resourceId, and only by get and trazaState.
     */
    private lateinit var stateId: String
    internal var resourceId: String? = null
    internal var resourceType: String? = null
    internal var agent: String? = null

    private val traceLocalManager = TraceLocalManager()
    private val traceRemoteManager = TraceRemoteManager()
    /**
     * Every trace read and write in this class goes through this manager, with a TraceMode of
     * LOCAL, REMOTE or BOTH passed on each call.
     */
    internal val traceManager = TraceManagerImpl(traceRemoteManager, traceLocalManager)

    /**
     * Gate for posting. It starts false and only get sets it true, so trazaStatement and
     * trazaState send nothing before get has answered. The connection-error path of get without
     * offline support resets it to false, and an unrecognised error text leaves it unchanged.
     */
    internal var shouldMakeRequest: Boolean = false
        get() = field
        set(value) {
            field = value
        }


    /**
     * Set true by showErrorMessageDialog and never reset here, so later failures skip the
     * connectivity dialog once it has been raised.
     */
    internal var dialogShow: Boolean = false

    /**
     * Read once at construction; its isStudent drives the MX checks, while userIdStr is re-read
     * from the session on every call.
     */
    val user: CronoUser = CronoSessionManager.sharedInstance().user

    /**
     * Stores one statement for the current resource and, if posting is enabled, sends it. JSON
     * errors from the id lookup and a malformed timestamp propagate out of the call.
     */
    @JavascriptInterface
    @Throws(ParseException::class, JSONException::class)
    override fun trazaStatement(traceStatement: String) {
        resourceId = webViewResource.resourceId
        // Statements from resources whose TYPE attribute is neither tincanGlobalActivity nor
        // tincanOnlyProgressActivity are dropped with no log and no record.
        if (isResourceTincanGlobalActivity(resourceId) || isResourceTincanOnlyProgress(resourceId)) {

            Log.d("LearningAppBridge", "sendStatementToApp implementacion: $traceStatement")

            // A missing timestamp falls back to the current day, but a present one that matches no
            // pattern throws ParseException before any record is built.
            val date = parseStatementDate(traceStatement)

            val db = TraceDB()

            // Throws JSONException when the statement has no id, and the cast below throws when
            // the id is not a string.
            val o = JSONObject(traceStatement)["id"]
            userIdStr = CronoSessionManager.sharedInstance().user.identification.toString()
            resourceType = webViewResource.typeOfResource
            db.identifier = o as String
            db.userId = userIdStr
            db.activityId = webViewResource.activityId
            db.content = traceStatement
            db.traceType = TraceType.STATEMENT.toString()
            db.dateCreation = date
            db.resourceType = resourceType


            // shouldMakeRequest is read when the coroutine runs, not when the statement arrived.
            // The local post's callback is ignored, and the remote post is issued after the local
            // call returns.
            CoroutineScope(Dispatchers.IO).launch {
                if (shouldMakeRequest) {
                    traceManager.postStatementTrace(TraceMode.LOCAL, db.content!!, db, resourceType) {
                    }
                    traceManager.postStatementTrace(TraceMode.REMOTE, db.content!!, db, resourceType) { handler ->
                        var error: String? = null
                        when (handler) {
                            is TraceResponse.Success -> {
                                // On success the record keeps the endpoint reported by the
                                // response in db.code and is passed to updateTraceUpload with
                                // true.
                                db.code = handler.noSlashLRSEndpoint
                                traceManager.updateTraceUpload(db, true)
                            }

                            is TraceResponse.Error -> {
                                error = handler.error

                                // Only UNOi students in MX schools can get the blocking dialog;
                                // for any other user a failed upload is simply passed to
                                // updateTraceUpload with false.
                                if (UnoiApplication.isUNOi(context) && user.isStudent && CronoSessionManager.sharedInstance().currentSession.school.countryCode == "MX") {
                                    // resourceId here is the shared property as it stands when the
                                    // callback runs, which a later bridge call may have replaced.
                                    if (isResourceTincanOnlyProgress(resourceId)) {
                                        traceManager.updateTraceUpload(db, false)
                                    } else {
                                        val currentResourceId = resourceId
                                        // Global activities that allowResourceOffline accepts keep
                                        // the failed record for later, like only-progress
                                        // resources.
                                        if (currentResourceId != null && allowResourceOffline(currentResourceId)) {
                                            traceManager.updateTraceUpload(db, false)
                                        } else {
                                            if (!dialogShow) {
                                                showErrorMessageDialog(LanguageManager.sharedInstance().localize(R.string.alert_title_no_connectivity_resource_offline), error)
                                            }
                                        }
                                    }
                                } else {
                                    traceManager.updateTraceUpload(db, false)
                                }
                            }
                        }
                    }
                }

            }
            // Runs right after the coroutine is launched, before either post has finished.
            Log.d("identifierstatement", o.toString())
        }
    }


    /**
     * Stores the state document of the current resource under a user-plus-resource key and posts
     * it with the same gating and error handling as trazaStatement.
     */
    @JavascriptInterface
    override fun trazaState(traceState: String) {
        resourceId = webViewResource.resourceId
        if (isResourceTincanGlobalActivity(resourceId) || isResourceTincanOnlyProgress(resourceId)) {
            val date = parseStateDate(traceState)

            val db = TraceDB()
            userIdStr = CronoSessionManager.sharedInstance().user.identification.toString()
            resourceType = webViewResource.typeOfResource
            // Plain concatenation: user "12" with resource "345" gives the key "12345".
            stateId = userIdStr + resourceId
            activityId = webViewResource.activityId
            agent = webViewResource.agent
            db.identifier = stateId
            db.userId = userIdStr
            db.content = traceState
            db.traceType = TraceType.STATE.toString()
            // The !! makes the call throw NullPointerException when webViewResource has no
            // activity id or agent.
            db.activityId = activityId!!
            db.agent = agent!!
            db.dateCreation = date
            db.resourceType = resourceType

            CoroutineScope(Dispatchers.IO).launch {

                if (shouldMakeRequest) {
                    // Local put first with its answer ignored, then the remote put whose answer
                    // decides how updateTraceUpload is called.
                    traceManager.putStateTrace(TraceMode.LOCAL, activityId, agent, traceState, db, resourceType) {

                    }

                    traceManager.putStateTrace(TraceMode.REMOTE, activityId, agent, traceState, db, resourceType) { handler ->
                        var error: String? = null
                        when (handler) {
                            is TraceResponse.Success -> {
                                db.code = handler.noSlashLRSEndpoint
                                traceManager.updateTraceUpload(db, true)
                            }

                            is TraceResponse.Error -> {
                                error = handler.error
                                // Same decision as for statements: flag the failure with false, or
                                // show the dialog once when the resource cannot work offline.
                                if (UnoiApplication.isUNOi(context) && user.isStudent && CronoSessionManager.sharedInstance().currentSession.school.countryCode == "MX") {
                                    if (isResourceTincanOnlyProgress(resourceId)) {
                                        traceManager.updateTraceUpload(db, false)

                                    } else {
                                        val currentResourceId = resourceId
                                        if (currentResourceId != null && allowResourceOffline(currentResourceId)) {
                                            traceManager.updateTraceUpload(db, false)
                                        } else {
                                            if (!dialogShow) {
                                                showErrorMessageDialog(LanguageManager.sharedInstance().localize(R.string.alert_title_no_connectivity_resource_offline), error)
                                            }

                                        }
                                    }
                                } else {
                                    traceManager.updateTraceUpload(db, false)
                                }
                            }
                        }

                    }

                }

            }

        }
    }

    /**
     * Returns the saved state for the current user and resource, wrapped as {"contents": ...}, and
     * decides whether later traces are posted. It runs the lookup, then waits on the latch until a
     * callback has stored the answer.
     */
    @JavascriptInterface
    @Throws(InterruptedException::class)
    override fun get(): String {

        var element: String? = null
        // These assignments also feed trazaState and its callbacks, which read the same
        // properties.
        userIdStr = CronoSessionManager.sharedInstance().user.identification.toString()
        resourceId = webViewResource.resourceId
        resourceType = webViewResource.typeOfResource
        stateId = userIdStr + resourceId
        activityId = webViewResource.activityId
        agent = webViewResource.agent
        // Count of one: each branch that answers counts it down exactly once.
        val latch = CountDownLatch(1)

        if (stateId != null) {
            // UNOi students in MX schools query with BOTH; every other user reads only the local
            // copy.
            if (UnoiApplication.isUNOi(context) && user.isStudent && CronoSessionManager.sharedInstance().currentSession.school.countryCode == "MX") {
                traceManager.getStateTrace(TraceMode.BOTH, activityId, agent, stateId!!, resourceType) { handler ->
                    var error: String?
                    when (handler) {
                        is TraceResponse.Success -> {
                            element = handler.response
                            // A found state enables posting for later statement and state calls.
                            shouldMakeRequest = true
                            latch.countDown()
                        }

                        is TraceResponse.Error -> {
                            error = handler.error
                            // The error texts are compared exactly; any other wording answers
                            // with no state.
                            if (error == "Error connection") {
                                // Offline-capable resources fall back to the local copy through
                                // fetchTraceState, which also enables posting.
                                if (resourceId != null && (isResourceTincanOnlyProgress(resourceId!!) || allowResourceOffline(resourceId!!))) {
                                    fetchTraceState(activityId, agent, stateId, resourceType, latch) { response, shouldCountDown ->
                                        element = response
                                        shouldMakeRequest = shouldCountDown
                                    }
                                } else {
                                    // Without offline support the dialog is raised at most once
                                    // and posting is turned off, so the resource sends no traces.
                                    if (!dialogShow) {
                                        showErrorMessageDialog(LanguageManager.sharedInstance().localize(R.string.alert_title_no_connectivity_resource_offline), error)
                                    }
                                    shouldMakeRequest = false
                                    latch.countDown()
                                }
                            } else if (error == "Any server error") {
                                if (resourceId != null && (isResourceTincanOnlyProgress(resourceId!!) || allowResourceOffline(resourceId!!))) {
                                    fetchTraceState(activityId, agent, stateId, resourceType, latch) { response, shouldCountDown ->
                                        element = response
                                        shouldMakeRequest = shouldCountDown
                                    }
                                } else {
                                    // A server error on a resource without offline support still
                                    // reads the local copy and enables posting, whether or not a
                                    // copy is found.
                                    traceManager.getStateTrace(TraceMode.LOCAL, activityId, agent, stateId!!, resourceType) { response ->
                                        when (response) {
                                            is TraceResponse.Success -> {
                                                element = response.response
                                                shouldMakeRequest = true
                                                latch.countDown()
                                            }

                                            is TraceResponse.Error -> {
                                                element = null
                                                shouldMakeRequest = true
                                                latch.countDown()
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other error text answers with element null and leaves
                                // shouldMakeRequest as it was.
                                latch.countDown()
                            }
                        }
                    }
                }
            } else {
                // Outside the MX student case a missing local state is not an error for posting:
                // both outcomes enable it.
                traceManager.getStateTrace(TraceMode.LOCAL, activityId, agent, stateId!!, resourceType) { response ->
                    when (response) {
                        is TraceResponse.Success -> {
                            element = response.response
                            shouldMakeRequest = true
                            latch.countDown()
                        }

                        is TraceResponse.Error -> {
                            element = null
                            shouldMakeRequest = true
                            latch.countDown()
                        }
                    }
                }
            }
        }

        // Blocks the JavaScript caller until the state trace has been resolved
        latch.await()
        // element is inserted as raw text: a stored {"a":1} returns {"contents": {"a":1}}, and no
        // state returns {"contents": null}.
        return "{\"contents\": $element}"
    }



    /**
     * Reads the local state for id, hands the result to callback and then counts the latch down.
     * The callback runs first, so the caller's variables are set before await returns. Both
     * outcomes pass true as the second argument, and a missing entry passes null as the response.
     */
    internal fun fetchTraceState(activityId: String?, agent: String?, id: String?, resourceType: String?, latch: CountDownLatch, callback: (String?, Boolean) -> Unit) {
        id?.let { traceId ->
            traceManager.getStateTrace(TraceMode.LOCAL, activityId, agent, traceId, resourceType) { response ->
                when (response) {
                    is TraceResponse.Success -> {
                        callback(response.response, true)
                        latch.countDown()
                    }

                    is TraceResponse.Error -> {
                        callback(null, true)
                        latch.countDown()
                    }
                }
            }
        }
    }

    /**
     * Raises a non-cancelable information dialog whose accept button finishes the host activity.
     * It does nothing unless the user is a UNOi student in an MX school.
     */
    internal fun showErrorMessageDialog(alert: String?, errorType: String?) {
        if (UnoiApplication.isUNOi(context) &&
                CronoSessionManager.sharedInstance().currentSession.school.countryCode == "MX" &&
                user.isStudent) {
            // Set before the fragment manager is checked, so the flag blocks later attempts even
            // when no activity is available to show the dialog.
            this.dialogShow = true
            val dialog = GenericDialog(false)
            dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.alert_title_info))
            dialog.setMessageText(alert)
            dialog.isCancelable(false)
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    classHelperInterface?.getActivity()?.finish()
                }

                override fun onCancelClick() {
                    // No se necesita implementar nada aquí
                }
            })
            // The dialog appears only when both classHelperInterface and its activity are present.
            classHelperInterface?.getActivity()?.supportFragmentManager?.let { fragmentManager ->
                dialog.show(fragmentManager, "unknownFormat")
            }
        }
    }


    /**
     * Resources that are not tincanGlobalActivity always return true. For a global activity the
     * answer is isLimit for the session's school id and the grade of the class holding the
     * resource's subject.
     */
    internal fun allowResourceOffline(idResource: String): Boolean {
        return if (isResourceTincanGlobalActivity(idResource)) {
            val caltenor = CronoConfigurationCaltenor.sharedInstance()
            // The subject comes from the resourceId property, not from idResource; toLong throws
            // NumberFormatException for a non-numeric id.
            val subject: CronoSubject? = resourceId?.let { CronoContent.sharedInstance().findSubjectForResource(it.toLong()) }
            caltenor.isLimit(CronoSessionManager.sharedInstance().currentSession.school.schoolId.toString(), CronoContent.sharedInstance().getClassOfSubject(subject).grade.identification)
        } else {
            true
        }
    }

    /**
     * True only when the resource exists and its TYPE attribute equals tincanGlobalActivity,
     * ignoring case. A null id, an unknown resource or a missing TYPE gives false, and a
     * non-numeric id throws NumberFormatException.
     */
    private fun isResourceTincanGlobalActivity(idResource: String?): Boolean {
        val resource: CronoResource? = idResource?.let { CronoContent.sharedInstance().getResource(it.toLong()) }
        if (resource != null) {
            val type = resource.extraAttributes["TYPE"] as String?
            return type != null && type.equals("tincanGlobalActivity", ignoreCase = true)
        }
        return false
    }

    /**
     * Same test as isResourceTincanGlobalActivity, but for the tincanOnlyProgressActivity type.
     */
    internal fun isResourceTincanOnlyProgress(idResource: String?): Boolean {
        val resource: CronoResource? = idResource?.let { CronoContent.sharedInstance().getResource(it.toLong()) }
        if (resource != null) {
            val type = resource.extraAttributes["TYPE"] as String?
            return type != null && type.equals("tincanOnlyProgressActivity", ignoreCase = true)
        }
        return false
    }


    /**
     * Reads the statement's "timestamp" string. Only JSONException is caught, falling back to the
     * current moment passed through getDateWithoutTime with the UTC zone; ParseException from
     * parseTimestamp propagates to the caller.
     */
    @Throws(ParseException::class)
    private fun parseStatementDate(traceStatement: String): Date {
        var date = Date()
        try {
            val timestamp = JSONObject(traceStatement).getString("timestamp")
            // Accepts the time with or without milliseconds, ending in Z (read as UTC) or in a
            // zone offset.
            date = parseTimestamp(timestamp)
        } catch (exc: JSONException) {
            CrashlyticsManager.infoLog("Error get DateCreation trace state")
            val timeZone = TimeZone.getTimeZone("UTC")
            date = date.getDateWithoutTime(timeZone)
        }

        return date
    }

    /**
     * Tries each pattern in turn with a formatter set to UTC and returns the first successful
     * parse.
     */
    @Throws(ParseException::class)
    private fun parseTimestamp(timestamp: String): Date {
        var error: ParseException? = null
        // Forms with milliseconds come first, and 'Z' is a quoted literal, so those times are read
        // in the formatter's UTC zone. For example, T10:15:30+02:00 fails the first three patterns
        // and is parsed by the fourth, whose XXX takes the offset.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")) {
            val formato = SimpleDateFormat(pattern, Locale.getDefault())
            formato.timeZone = TimeZone.getTimeZone("UTC") // IMPORTANTE
            try {
                return formato.parse(timestamp)
            } catch (exc: ParseException) {
                error = exc
            }
        }
        // Never null here: every failed pattern stores its exception, so the fourth pattern's
        // error is thrown.
        throw error!!
    }

    /**
     * Reads the numeric "timeStamp" key, camel-cased unlike the statement's "timestamp", as
     * milliseconds since the epoch. A missing or non-numeric value falls back the same way
     * parseStatementDate does, and nothing is thrown.
     */
    private fun parseStateDate(traceState: String): Date {
        var date = Date()
        try {
            val timer = JSONObject(traceState).getLong("timeStamp")
            date = Date(timer)
        } catch (exc: JSONException) {
            CrashlyticsManager.infoLog("Error get DateCreation trace state")
            val timeZone = TimeZone.getTimeZone("UTC")
            date = date.getDateWithoutTime(timeZone)
        }

        return date
    }



}
