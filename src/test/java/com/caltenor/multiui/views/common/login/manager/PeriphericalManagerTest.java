/*
 * Runs the peripheral download that login triggers, under Robolectric, against the servers
 * StandInServers provides. One test has the zips fetched, unpacked into the peripherals folders
 * and their configuration parsed into the shared CronoConfigurationCaltenor. The other test has no
 * server answering and watches for uncaught exceptions. Both tests wait on a CountDownLatch that a
 * completion listener releases, and each test clears the process-wide configuration afterwards.
 */
package com.caltenor.multiui.views.common.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.synchronization.SchoolSessions;
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessor;
import com.caltenor.host.servers.StandInServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The peripherals of login: SIF's links, the zips fetched from the content server, installed and read. */
@RunWith(RobolectricTestRunner.class)
public class PeriphericalManagerTest {

    @After
    public void forgetTheConfiguration() {
        // the parsed configuration is process-wide: the test classes after this one start without it
        CronoConfigurationCaltenor.sharedInstance().reset();
        // The valid-article list is cleared with its own call after reset(), so the next class
        // also starts with no valid articles.
        CronoConfigurationCaltenor.sharedInstance().resetValidArticles();
    }

    @AfterClass
    public static void stopServers() {
        // The servers are stopped once for the class; the failure test also stops them mid-class,
        // so this call may find them already stopped.
        StandInServers.stop();
    }

    @Test
    public void peripheralsFromSifLinksAreInstalledAndTheConfigurationRead() throws Exception {
        // Clears the record of requests the content server received, so the count of .zip
        // downloads below sees only this test's requests.
        StandInServers.start().content().clear();
        SchoolSessions.activate("profesor.demo");
        CountDownLatch done = new CountDownLatch(1);
        // Starts as a non-null error, so the assertNull further down fails if the processor's
        // listener never ran and overwrote it.
        CronoError[] error = {new CronoError(-1)};
        // The processor reports its own result through this listener, which both stores the error
        // and releases the latch.
        CronoPeripheralsProcessor.sharedInstance().setValues(0, (e, identifier) -> {
            error[0] = e;
            done.countDown();
        });

        // The manager's listener releases the same latch of one, so the wait ends at whichever
        // listener fires first.
        PeriphericalManager.Companion.getInstance().configurePeripherals(6L, 2L, "access-token", (e, identifier) -> done.countDown());

        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertNull(error[0]);
        // Four zip requests reached the content server; the three files checked next come from
        // zips unpacked into the languages, national news and international news folders.
        assertEquals(4, StandInServers.get().content().received(".zip").size());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsLanguages(), "strings_en.xml").exists());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsNewsNational(), "index_alu.html").exists());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsNewsInternational(), "Photos").isDirectory());
        CronoConfigurationCaltenor configuration = CronoConfigurationCaltenor.sharedInstance();
        // The configuration carried by the peripherals is now in the process-wide instance:
        // article ids, an LRS endpoint keyed by activity name, and the default language.
        assertEquals(Arrays.asList(4101, 4102), configuration.getArticleIdValues());
        assertEquals("https://lrs.records.example/progress/", configuration.getLRSEndpoints("tincanOnlyProgressActivity")[0]);
        assertEquals("es", configuration.getDefaultLanguage());
    }

    @Test
    public void aDownloadThatFailsIsReportedWithoutCrashingTheApp() throws Exception {
        StandInServers.stop(); // no server answers, so every download fails
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A default handler receives exceptions from any thread that has no handler of its own,
        // such as a download worker; the one-element array lets the lambda store into it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            CountDownLatch done = new CountDownLatch(1);
            PeriphericalManager.Companion.getInstance().configurePeripherals(6L, 2L, "access-token", (e, identifier) -> done.countDown());

            assertTrue(done.await(60, TimeUnit.SECONDS));
            // The callback can arrive before a worker thread finishes failing, so the test waits
            // one more second for a late crash.
            Thread.sleep(1000);
            assertNull(crash[0]);
        } finally {
            // Restoring the previous handler keeps this test's handler from swallowing crashes in
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
