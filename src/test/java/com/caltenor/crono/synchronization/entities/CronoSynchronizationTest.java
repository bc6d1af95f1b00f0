/*
 * Runs full synchronisations of the SDK against the ContentServer from StandInServers, then checks
 * what ends up in storage, on disk, on the event bus and in the requests the server recorded. Each
 * test activates a session with SchoolSessions and then calls synchronize, which blocks on the
 * completion callback. The cancel test drives the callback itself, because it must act while the
 * run is still going. The Events subscriber records statuses and per-resource events in order.
 * setUp gives the device ample free space, tearDown clears the server, the stored content and the
 * modified-classes map, and the servers are stopped once, after the class's last test.
 */
package com.caltenor.crono.synchronization.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.crono.synchronization.SchoolSessions;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelCountry;
import com.caltenor.crono.synchronization.entities.processes.CronoProcessorUtil;
import com.caltenor.host.servers.ContentServer;
import com.caltenor.host.servers.StandIn.Received;
import com.caltenor.host.servers.StandInServers;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Whole synchronisations against the content server stand-in, as SynchManager starts them. */
@RunWith(RobolectricTestRunner.class)
public class CronoSynchronizationTest {

    /**
     * The path the cancel test stalls; it belongs to resource 8103, the video, so cancelling while
     * it hangs leaves that file undownloaded.
     */
    private static final String VIDEO = "/files/resources/8103/volcanes.mp4";

    /** The synchronisation statuses and the resource events ("status:id") published on the bus. */
    public static class Events {
        /**
         * Synchronized lists, because events arrive from the synchronisation's threads while the
         * test thread reads them.
         */
        final List<Integer> statuses = Collections.synchronizedList(new ArrayList<>());
        final List<String> resources = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onMessage(CronoEventSynchronization event) {
            // Only events of the overall synchronisation type add to statuses, so the whole
            // sequence can be compared, for example [200, 1000] when the start is refused.
            if (event.type == CronoEvent.EventType.EventTypeSynchronizaton) statuses.add(event.status);
            if (event.type == CronoEvent.EventType.EventTypeSubSynchroResources && event.data instanceof CronoResource) {
                // Each entry is the status and the resource id, such as "5:8101"; events whose
                // data is not a CronoResource are dropped.
                resources.add(event.status + ":" + ((CronoResource) event.data).getIdentification());
            }
        }
    }

    private final Events events = new Events();
    private ContentServer server;

    @Before
    public void setUp() {
        // The server is cleared before and after each test, because the tests read its recorded
        // requests starting at index 0.
        server = StandInServers.start().content();
        server.clear();
        // Registers 100,000 blocks for the external storage directory, all of them free and
        // available, so the space check passes; the no-space test lowers the last two to 10.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        CronoEventBus.subscribe(events);
    }

    @After
    public void tearDown() {
        // Unsubscribed first, so nothing published during cleanup reaches this instance's lists.
        CronoEventBus.unsubscribe(events);
        server.clear();
        SchoolSessions.forgetContent();
        // classesModified is static, so an entry such as the 9101 class put in by the teacher test
        // would otherwise reach the next test.
        CronoContent.classesModified.clear();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * Returns the status the callback gave; if the callback does not run within 60 s, the
     * assertion fails instead of the test hanging.
     */
    private static int synchronize(CronoSession session) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the lambda store a result the test thread reads; countDown
        // followed by await makes that write visible.
        int[] status = new int[1];
        CronoSynchronizator.sharedInstance().synchronizeForSession(session, new CronoSynchronizationConfiguration(), s -> {
            status[0] = s;
            done.countDown();
        });
        assertTrue("the synchronisation finishes", done.await(60, TimeUnit.SECONDS));
        return status[0];
    }

    private static boolean downloaded(long resourceId) {
        // A resource with no internal location, such as a link, counts as not downloaded; an id
        // that getResource does not know throws NullPointerException here.
        String path = CronoContent.sharedInstance().getResource(resourceId).getAbsoluteInternalLocation();
        return path != null && new File(path).exists();
    }

    @Test
    public void teacherSynchronisationFillsStorageAndDownloadsTheFiles() throws Exception {
        CronoSession session = SchoolSessions.activate("profesor.demo");
        // A class of another level, changed on the device and not yet saved
        CronoClass otherLevel = new CronoClass();
        otherLevel.setIdentification(9101);
        CronoContent.classesModified.put(9101L, otherLevel);

        assertEquals(CronoSynchroStatus.FINISHED_OK, synchronize(session));

        // The full, exact order of overall statuses; a missing, extra or reordered step fails the
        // test.
        assertEquals(Arrays.asList(200, 310, 500, 600, 700, 710, 750, 800), events.statuses);
        assertSame(otherLevel, CronoContent.classesModified.get(9101L));
        Received start = server.received("/integration/ws/sync/start").get(0);
        assertEquals("4", start.headers.get("sync-type"));
        assertEquals("1501/3/70001", start.headers.get("sync-extradata"));
        // This teacher run sends subtype 3, while the student run checks for 2.
        assertEquals("3", start.headers.get("sync-subtype"));
        Received finish = server.received("/integration/ws/sync/finish").get(0);
        // With no issue-type-0 header the finish request reports no issue; the missing-resource
        // test expects 2 there.
        assertNull(finish.headers.get("issue-type-0"));

        // 3 is passed as it stands; the teacher gets two classes, while the student test gets one,
        // 5101.
        assertEquals(2, CronoContent.sharedInstance().getClassesForUser(session.getUser(), 3).size());
        CronoClass first = CronoStorageManager.sharedInstance().loadClassWithID(5101);
        assertEquals("1º A", first.getName());
        assertEquals(2, first.getLearners().size());
        assertEquals(2, first.getSubjects().size());
        assertEquals(2, first.getAllCollections().size());
        CronoProject project = first.getSubjects().get(0).getProjects().get(0);
        assertEquals("Aprendemos a sumar", project.getTitle());
        assertEquals("Primer trimestre", project.getEvaluationPeriod().getName());
        CronoTask task = CronoStorageManager.sharedInstance().loadTaskWithID(7401);
        assertEquals("Tarea", task.typeName);
        assertEquals(2, task.learnerEvaluations.size());

        // pdf, html5 zip (unzipped), image, video, office file; the link stays a link
        for (long id : new long[] {8101, 8102, 8103, 8105}) {
            CronoResource resource = CronoContent.sharedInstance().getResource(id);
            // Each file's length must equal the size the resource declares, so a partial download
            // fails.
            assertEquals(resource.getSize(), new File(resource.getAbsoluteInternalLocation()).length());
        }
        // The zip resource's location is a directory, checked through its unzipped index.html.
        assertTrue(new File(CronoContent.sharedInstance().getResource(8104).getAbsoluteInternalLocation(), "index.html").exists());
        // The link gets no internal location at all.
        assertNull(CronoContent.sharedInstance().getResource(8106).getAbsoluteInternalLocation());
        // 5 matches the five resources with files, 8101 to 8105, leaving out the link 8106.
        assertEquals(Integer.valueOf(5), CronoSynchronizator.numFilesDownloadedLastSynchro());
        for (String icon : new String[] {"usr_70001.png", "sbj_6101.png", "rty_1.png"}) {
            assertTrue(icon, new File(CronoStoragePaths.getPathIconFiles(), icon).exists());
        }
        // the peripherals named by uno_wsj_noticia_config.php
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml").exists());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsLanguages(), "strings_es.xml").exists());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsNewsNational(), "index_prof.html").exists());
        assertTrue(new File(CronoStoragePaths.getPathPeripheralsNewsInternational(), "Photos/noticia-1.png").exists());
    }

    @Test
    public void studentSynchronisationKeepsHisClassAndTheFilesStudentsMayKeep() throws Exception {
        CronoSession session = SchoolSessions.activate("alumno.uno");

        assertEquals(CronoSynchroStatus.FINISHED_OK, synchronize(session));

        // The start request for this user carries subtype 2, where the teacher's carries 3.
        assertEquals("2", server.received("/integration/ws/sync/start").get(0).headers.get("sync-subtype"));
        ArrayList<CronoClass> classes = CronoContent.sharedInstance().getClassesForUser(session.getUser(), 3);
        assertEquals(1, classes.size());
        assertEquals(5101, classes.get(0).getIdentification());
        CronoTask task = CronoStorageManager.sharedInstance().loadTaskWithID(7401);
        // The student keeps only his own evaluation, user 70002, where the teacher sees two.
        assertEquals(1, task.learnerEvaluations.size());
        assertEquals(70002, task.learnerEvaluations.get(0).userId);
        assertTrue(downloaded(8101));
        assertFalse("the teachers' video", downloaded(8103));
        // Four downloads, one fewer than the teacher's five: the video is left out.
        assertEquals(Integer.valueOf(4), CronoSynchronizator.numFilesDownloadedLastSynchro());
    }

    @Test
    public void cancelStopsTheDownloadsAndKeepsTheCounters() throws Exception {
        // The video request hangs, so the run is still downloading when the test cancels.
        server.stall(VIDEO);
        CountDownLatch done = new CountDownLatch(1);
        int[] status = new int[1];
        // The synchronize helper is not used here: the test must keep running so it can cancel
        // while the callback is still pending.
        CronoSynchronizator.sharedInstance().synchronizeForSession(SchoolSessions.activate("profesor.demo"),
                new CronoSynchronizationConfiguration(), s -> {
                    status[0] = s;
                    done.countDown();
                });
        // Polls every 50 ms, for at most 600 rounds (30 s), until the stalled video has been
        // requested; if it never is, the cancel happens anyway and the checks below fail.
        for (int i = 0; i < 600 && server.received(VIDEO).isEmpty(); i++) Thread.sleep(50);

        CronoSynchronizator.sharedInstance().cancelCurrentSynchronization();

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(CronoSynchroStatus.CANCELLED, status[0]);
        // CANCELLED must be the last overall status published, and FINISHED_OK must never appear.
        assertEquals(Integer.valueOf(CronoSynchroStatus.CANCELLED), events.statuses.get(events.statuses.size() - 1));
        assertFalse(events.statuses.contains(CronoSynchroStatus.FINISHED_OK));
        // The resource event 7:8103 for the stalled video must have been published.
        assertTrue(events.resources.contains("7:8103"));
        assertFalse(downloaded(8103));
        // 3 downloaded plus 2 pending add up to the five files of a full teacher run.
        assertEquals(Integer.valueOf(3), CronoSynchronizator.numFilesDownloadedLastSynchro());
        assertEquals(Integer.valueOf(2), CronoSynchronizator.numPendingFilesLastSynchro());
        assertFalse(CronoSynchronizator.sharedInstance().isSynchronizationExecuting());
    }

    @Test
    public void busyServerRefusingTheStartEndsWithErrors() throws Exception {
        // The server answers the start request with HTTP 503.
        server.startStatus(503);

        assertEquals(CronoSynchroStatus.FINISHED_WITH_ERRORS, synchronize(SchoolSessions.activate("profesor.demo")));

        // Only two overall statuses, so the run ends right after the refused start.
        assertEquals(Arrays.asList(200, 1000), events.statuses);
        // Neither the structure nor the finish request is sent after the refusal.
        assertTrue(server.received("/integration/ws/structure/users/1501/3").isEmpty());
        assertTrue(server.received("/integration/ws/sync/finish").isEmpty());
    }

    @Test
    public void missingResourceIsReportedToTheServerAndTheOthersDownloaded() throws Exception {
        // Only the pdf of 8101 is withheld; the other downloads go on.
        server.withhold("/files/resources/8101/fichas-sumas.pdf");

        assertEquals(CronoSynchroStatus.FINISHED_WITH_ERRORS, synchronize(SchoolSessions.activate("profesor.demo")));

        assertTrue(events.resources.contains("5:8101"));
        assertFalse(downloaded(8101));
        assertTrue(downloaded(8102));
        // The one failed download shows up in the finish request as issue 0, with type 2 and a
        // message.
        assertEquals(Integer.valueOf(1), CronoSynchronizator.numFilesFailedDownloadingLastSynchro());
        Received finish = server.received("/integration/ws/sync/finish").get(0);
        assertEquals("2", finish.headers.get("issue-type-0"));
        assertNotNull(finish.headers.get("issue-message-0"));
    }

    @Test
    public void noSpaceLeftForTheResourcesCancelsBeforeDownloading() throws Exception {
        // Now only 10 of the 100,000 blocks are free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 10, 10);

        assertEquals(CronoSynchroStatus.CANCELLED_NO_SPACE_LEFT, synchronize(SchoolSessions.activate("profesor.demo")));

        assertTrue(events.statuses.contains(CronoSynchroStatus.SPACE_IS_NOT_ENOUGH));
        // Not even the first resource is requested, and all five stay pending.
        assertTrue(server.received("/files/resources/8101/fichas-sumas.pdf").isEmpty());
        assertEquals(Integer.valueOf(5), CronoSynchronizator.numPendingFilesLastSynchro());
    }

    @Test
    public void entriesAreReadWholeAsTheServerWritesThem() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Jackson turns the JSON into nested maps; general is empty, so the resource has no title,
        // and size arrives as the string "2048".
        CronoResource untitled = CronoProcessorUtil.parseResource(mapper.readValue("{\"id\": 8107, \"lom\": {\"general\": {},"
                + " \"technical\": {\"location\": \"https://www.external-server.example/r.pdf\", \"size\": \"2048\"}},"
                + " \"timestamp1\": 1700000000000}", LinkedHashMap.class));
        assertEquals("https://www.external-server.example/r.pdf", untitled.getExternalLocation());
        assertEquals(2048, untitled.getSize());
        // The timestamp arrives in milliseconds, 1700000000000, and is kept in seconds:
        // 1700000000000 / 1000 = 1700000000.
        assertEquals(1700000000, untitled.getTimestamp());
        CronoProcessModelCountry country = CronoProcessorUtil.parseCountry(
                mapper.readValue("{\"id\": 57, \"name\": \"Colombia\", \"key\": \"CO\"}", LinkedHashMap.class));
        assertEquals(57, country.identification);
        assertEquals("CO", country.key);
        JsonObject laura = JsonParser.parseString("{\"id\": 70001, \"name\": \"Laura\", \"sex\": \"F\"}").getAsJsonObject();
        // The sex value "F" maps to TYPE_GENDER_FEMALE.
        assertEquals(CronoUser.TYPE_GENDER_FEMALE, CronoProcessorUtil.parserUser(laura).gender);
    }
}
