/*
 * Runs WebViewJavaScriptBridgeImpl under Robolectric the way a ResourcesViewActivity uses it for a
 * resource stored on the device. Each test opens the viewer through open, takes the bridge the web
 * view holds, and calls get, trazaState and trazaStatement as the page would. Results are checked
 * in two places: the traces TraceLocalManager keeps for the user, and the requests the
 * StandInServers LRS received. The servers start before each test and stop once after the class.
 */
package com.caltenor.common.traces

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebView
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.traces.TraceLocalManager
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.ResourcesOnDevice
import com.caltenor.multiui.ResourcesOnDevice.TINCAN
import com.caltenor.multiui.ResourcesOnDevice.TINCAN_OFFLINE
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.CustomWebViewResources
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.tablet.common.webviews.awaitMain
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's xAPI bridge: state and statements kept on the device and sent to the learning-record server. */
@RunWith(RobolectricTestRunner::class)
class WebViewJavaScriptBridgeImplTest {

    /**
     * Stopped only once, after the last test of the class, while they are started before every
     * test.
     */
    companion object {
        @AfterClass @JvmStatic fun stopServers() = StandInServers.stop()
    }

    /** Started inside the test's sandbox, whose TLS provider the servers use. */
    @Before fun servers() { StandInServers.start() }

    /**
     * setup() takes the activity through create, start and resume, with ARG_RESOURCE holding the
     * device resource of this id; the method returns only after the web view has loaded a URL.
     */
    private fun open(id: Long): ResourcesViewActivity {
        val viewer = Robolectric.buildActivity(ResourcesViewActivity::class.java,
            Intent().putExtra(ResourcesViewActivity.ARG_RESOURCE, ResourcesOnDevice.resource(id))).setup().get()
        val web = viewer.findViewById<WebView>(R.id.custom_web_view_resources__web_view__main)!!
        awaitMain("the TinCan page") { shadowOf(web).lastLoadedUrl != null }
        return viewer
    }

    /**
     * Looks up the object registered on the web view under the JavaScript name
     * webViewJavaScriptBridgeImpl, so tests call it directly instead of through page script.
     */
    private fun ResourcesViewActivity.bridge() = shadowOf(findViewById<WebView>(R.id.custom_web_view_resources__web_view__main)!!)
        .getJavascriptInterface("webViewJavaScriptBridgeImpl") as WebViewJavaScriptBridgeImpl

    private fun traces(user: Long) = TraceLocalManager().getAllTracesByUserId(user.toString())

    @Test
    fun stateAndStatementsOfAnOpenResourceAreKeptAndSent() {
        // Emptied first so that the PUT and POST checked below come from this test.
        StandInServers.get().lrs().clear()
        ResourcesOnDevice.teacher()
        ResourcesOnDevice.configuration()
        val bridge = open(TINCAN).bridge()

        // Nothing is stored yet, so get answers with contents null.
        assertEquals("{\"contents\": null}", bridge.get())
        val state = "{\"timeStamp\": 1714557600000, \"progress\": 40}"
        bridge.trazaState(state)
        val statement = "{\"id\": \"b1a7c0de-0001\", \"timestamp\": \"2024-05-01T10:00:00.000Z\", \"verb\": {\"id\": \"http://adlnet.gov/expapi/verbs/answered\"}}"
        bridge.trazaStatement(statement)

        // The state and the statement give two traces; both must be marked uploaded before the
        // server is checked.
        awaitMain("both traces uploaded") { traces(ResourcesOnDevice.TEACHER).count { it.isUpload } == 2 }
        val lrs = StandInServers.get().lrs()
        // The PUT's agent query, together with the activity id and the state id courseData, finds
        // the state the server kept; it must equal the page's JSON unchanged.
        assertEquals(state, lrs.state("http://www.learning-network.example/integration/ws/v1/xapi/activities/906",
            lrs.received().first { it.method == "PUT" }.query["agent"], "courseData"))
        // single fails unless exactly one POST reached /global/statements.
        assertEquals(statement, lrs.received().single { it.method == "POST" && it.path == "/global/statements" }.body)
        // Read back from the device next time
        assertEquals("{\"contents\": $state}", bridge.get())
    }

    @Test
    fun statementsTimedToTheSecondOrWithAnOffsetAreKept() {
        ResourcesOnDevice.teacher()
        ResourcesOnDevice.configuration()
        val bridge = open(TINCAN).bridge()

        assertEquals("{\"contents\": null}", bridge.get())
        bridge.trazaStatement("{\"id\": \"b1a7c0de-0002\", \"timestamp\": \"2024-05-01T10:00:00Z\"}")
        bridge.trazaStatement("{\"id\": \"b1a7c0de-0003\", \"timestamp\": \"2024-05-01T12:00:00.000+02:00\"}")

        awaitMain("both statements stored and uploaded") { traces(ResourcesOnDevice.TEACHER).count { it.isUpload } == 2 }
        // Both give 1714557600000 ms: the first timestamp has no milliseconds, and 12:00 at +02:00
        // is 10:00 UTC, the same instant.
        assertEquals(listOf(Date(1714557600000), Date(1714557600000)), traces(ResourcesOnDevice.TEACHER).map { it.dateCreation })
    }

    @Test
    fun offlineAStudentKeepsProgressLocallyAndIsToldAGlobalActivityNeedsTheServer() {
        ResourcesOnDevice.student()
        CronoSessionManager.sharedInstance().currentSession.school.countryCode = "MX"
        // The LRS cannot be reached, and the student's grade is not among the limited (offline) ones
        ResourcesOnDevice.configuration(lrs = "https://lrs.unreachable.example/")
        // The same bridge in the UNOi app, whose rules for Mexican students differ
        fun unoiBridge(viewer: ResourcesViewActivity) = WebViewJavaScriptBridgeImpl(
            viewer.findViewById<ViewGroup>(R.id.activity_resources_view__container__resource_list)!!.getChildAt(0) as CustomWebViewResources,
            viewer, object : ContextWrapper(viewer) {
                // With labelRes 0 and a non-localized label, this context reports the app as UNOi;
                // everything else comes from the viewer.
                override fun getApplicationInfo() = ApplicationInfo(super.getApplicationInfo()).apply { labelRes = 0; nonLocalizedLabel = "UNOi" }
            })
        // One worker thread plays the page's JavaScript thread, so a blocking get cannot stall the
        // test thread; the 15-second limit turns a hang into a failure.
        val pool = Executors.newSingleThreadExecutor()
        // get() blocks the page's JavaScript thread until it has an answer
        fun WebViewJavaScriptBridgeImpl.getFromPage() = pool.submit<String> { get() }.get(15, TimeUnit.SECONDS)

        val progress = unoiBridge(open(TINCAN_OFFLINE))
        assertEquals("{\"contents\": null}", progress.getFromPage())
        progress.trazaState("{\"timeStamp\": 1714557600000, \"progress\": 70}")
        awaitMain("the state stored on the device") { traces(ResourcesOnDevice.STUDENT).isNotEmpty() }
        // Read back, get now wraps the stored state in contents.
        assertEquals("{\"contents\": {\"timeStamp\": 1714557600000, \"progress\": 70}}", progress.getFromPage())

        // A second viewer, on the global resource, which needs the server.
        val globalViewer = open(TINCAN)
        val global = unoiBridge(globalViewer)
        assertEquals("{\"contents\": null}", global.getFromPage())
        // The viewer shows a GenericDialog for the missing connection.
        awaitMain("the no-connection dialog") { globalViewer.supportFragmentManager.fragments.any { it is GenericDialog } }
        // Asked again while the dialog is up: answered, not left waiting
        assertEquals("{\"contents\": null}", global.getFromPage())
        pool.shutdown()
    }
}
