package com.caltenor.crono.synchronization.entities.processes

import com.caltenor.crono.core.model.ConfigurationPeripherals
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoError
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Peripheral zips (configuration, languages, news) downloaded from their links, unzipped and installed in content/v1. */
@RunWith(RobolectricTestRunner::class)
class CronoPeripheralsProcessorTest {

    private val server = MockWebServer()
    /**
     * Keyed by request path; any path not in the map is answered with 404.
     */
    private val zips = HashMap<String, ByteArray>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                zips[request.requestUrl!!.encodedPath]?.let { MockResponse().setBody(Buffer().write(it)) }
                    ?: MockResponse().setResponseCode(404)
        }
        // Port 0 lets the system choose a free port, which link reads back through server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun serve(name: String, vararg entries: Pair<String, String>): String {
        val bytes = ByteArrayOutputStream()
        // Each pair becomes one entry, path first and its text as content; closing the stream
        // through use finishes the zip before its bytes are taken.
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) }
        }
        zips["/peripherals/$name.zip"] = bytes.toByteArray()
        return link(name)
    }

    /**
     * Any name can be linked without being served, and its request then gets 404.
     */
    private fun link(name: String) = "http://127.0.0.1:${server.port}/peripherals/$name.zip?v=1"

    /** Runs the processor as login does and waits for its one report. */
    private fun process(peripherals: ConfigurationPeripherals): CronoError? {
        val done = CountDownLatch(1)
        var reported: CronoError? = null
        // The callback is set before processPeripherals, so it is in place when the run reports; 1
        // is passed as it stands, and the callback's second argument is ignored.
        CronoPeripheralsProcessor.sharedInstance().setValues(1) { error, _ -> reported = error; done.countDown() }
        CronoPeripheralsProcessor.sharedInstance().processPeripherals(peripherals, 2)
        assertTrue("the run reports its end", done.await(30, TimeUnit.SECONDS))
        return reported
    }

    @Test
    fun installsEachPeripheralAndDownloadsOnlyNewVersions() {
        val peripherals = ConfigurationPeripherals(
            configurationId = 3,
            configurationLink = serve("CF", "Configuration.xml" to "<Configuration><DefaultLanguage>pt</DefaultLanguage></Configuration>"),
            languageId = 3,
            languageLink = serve("LG", "strings_pt.xml" to "<resources/>"),
            newsNationalId = 3,
            newsNationalLink = serve("NN", "Photos/1.jpg" to "jpg", "Photos/2.jpg" to "jpg"),
            newsInternationalId = 3,
            newsInternationalLink = serve("NI", "index_prof.htm" to "<html/>", "index_alu.htm" to "<html/>"))

        // null means the run reported no error.
        assertNull(process(peripherals))

        // The configuration is parsed again from its default path, so "pt" shows that the
        // downloaded Configuration.xml was installed there.
        assertEquals("pt", CronoConfigurationCaltenor.sharedInstance().apply { parseConfigurationFromDefaultPath() }.defaultLanguage)
        assertTrue(File(CronoStoragePaths.getPathPeripheralsLanguages(), "strings_pt.xml").isFile)
        assertTrue(File(CronoStoragePaths.getPathPeripheralsNewsNational(), "Photos/2.jpg").isFile)
        assertTrue(File(CronoStoragePaths.getPathPeripheralsNewsInternational(), "index_prof.htm").isFile)
        // One request per peripheral, four in all.
        assertEquals(4, server.requestCount)

        // The same versions again: nothing to download; a newer configuration only fetches that one.
        assertNull(process(peripherals))
        // With unchanged ids no request is sent.
        assertEquals(4, server.requestCount)
        assertNull(process(peripherals.copy(configurationId = 4)))
        // Only the configuration, whose id went from 3 to 4, is fetched: one more request, five in
        // all.
        assertEquals(5, server.requestCount)
    }

    @Test
    fun aMissingOrCorruptZipEndsTheRunWithAnErrorAndTheOthersAreInstalled() {
        // NN is served bytes that are not a zip, while NI is linked but never served, so it gets
        // 404.
        zips["/peripherals/NN.zip"] = "not a zip".toByteArray()
        // The configuration fields are left at their defaults; only the three peripherals given
        // here carry links.
        val peripherals = ConfigurationPeripherals(
            newsNationalId = 1, newsNationalLink = link("NN"),
            newsInternationalId = 1, newsInternationalLink = link("NI"),
            languageId = 1, languageLink = serve("LG", "strings_es.xml" to "<resources/>"))

        // The run reports an error even though the language zip is still installed.
        assertNotNull(process(peripherals))

        assertTrue(File(CronoStoragePaths.getPathPeripheralsLanguages(), "strings_es.xml").isFile)
        // Only the installed one is recorded; the failed ones are fetched again next time.
        assertNotNull(CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("LG"))
        assertNull(CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NN"))
        assertNull(CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NI"))
    }
}
