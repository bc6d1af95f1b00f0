/*
 * Runs single resource downloads against the content server started before each test. One video
 * resource, stored without its file, is downloaded to completion, cancelled midway, and refused
 * when free space is too small. Progress reaches the test through the listener given to
 * downloadSingleResource and through getProgressForResourceId. Outcomes arrive as synchronisation
 * events on the event bus, collected as "status:id" strings. Free space comes from Robolectric's
 * StatFs shadow registered for external storage. Each test unsubscribes its collector and clears
 * the server, and the servers stop once after the whole class.
 */
package com.caltenor.crono.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.host.servers.ContentServer;
import com.caltenor.host.servers.StandIn.Received;
import com.caltenor.host.servers.StandInServers;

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
import java.util.Collections;
import java.util.List;

/** One resource downloaded from the content server stand-in, as the resource screens start it. */
@RunWith(RobolectricTestRunner.class)
public class CronoManagerSingleDownloadsTest {

    /**
     * The resource's external location ends in this path, and the server's requests are looked up
     * by it.
     */
    private static final String VIDEO = "/files/resources/8103/volcanes.mp4";

    /** The resource events ("status:id") published on the bus. */
    public static class Events {
        /**
         * A synchronized list, since the test thread polls it while events may be posted from
         * other threads.
         */
        final List<String> resources = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onMessage(CronoEventSynchronization event) {
            // Keeps only resource events whose data is a resource, recorded for example as
            // "3:8103".
            if (event.type == CronoEvent.EventType.EventTypeSubSynchroResources && event.data instanceof CronoResource) {
                resources.add(event.status + ":" + ((CronoResource) event.data).getIdentification());
            }
        }
    }

    private final Events events = new Events();
    /**
     * Every fraction the listener reports, in call order.
     */
    private final List<Float> progress = Collections.synchronizedList(new ArrayList<>());
    private ContentServer server;
    private CronoResource video;

    @Before
    public void setUp() {
        server = StandInServers.start().content();
        // Cleared so requests from earlier tests are not counted.
        server.clear();
        // 100,000 blocks for total, free and available; at the 4 KB per block implied by the
        // 10-block case below, that is about 400 MB, ample for the video.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        CronoEventBus.subscribe(events);
        SchoolSessions.activate("profesor.demo");
        // the video as the content server describes it, stored by a synchronisation without its file
        video = new CronoResource();
        video.setIdentification(8103);
        video.setTitle("Los volcanes");
        video.setFormat("video/mp4");
        // 1,200,000 bytes, the length the downloaded file must have.
        video.setSize(1_200_000);
        video.setExternalLocation("https://www.external-server.example" + VIDEO);
        // Saved with an external location but no local file, so the download is what gives it one.
        CronoStorageManager.sharedInstance().saveResource(video);
    }

    @After
    public void tearDown() {
        CronoEventBus.unsubscribe(events);
        server.clear();
        SchoolSessions.forgetContent();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * Polls up to 600 × 50 ms = 30 s for the event and asserts it, listing the events seen so far;
     * then it allows up to 100 × 20 ms = 2 s for the manager to stop reporting downloads in
     * progress.
     */
    private void awaitEvent(String event) throws InterruptedException {
        for (int i = 0; i < 600 && !events.resources.contains(event); i++) Thread.sleep(50);
        assertTrue(event + " in " + events.resources, events.resources.contains(event));
        for (int i = 0; i < 100 && CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress(); i++) Thread.sleep(20);
    }

    @Test
    public void downloadsTheResourceReportingItsProgress() throws Exception {
        // The listener adds every reported fraction to progress.
        CronoManagerSingleDownloads.sharedInstance().downloadSingleResource(video, (resource, perCent) -> progress.add(perCent));

        awaitEvent("3:8103");
        // The last value is exactly 1 and at least one lies strictly between 0 and 1, so progress
        // was reported during the transfer and not only at its end.
        assertEquals(Float.valueOf(1f), progress.get(progress.size() - 1));
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 1));
        CronoResource stored = CronoContent.sharedInstance().getResource(8103);
        // The name on disk is res_, the id, _0 and the format's extension, here res_8103_0.mp4.
        assertEquals("res_8103_0.mp4", stored.getNameFileInDisc());
        assertEquals(1_200_000, new File(stored.getAbsoluteInternalLocation()).length());
        // The request carries force=1 in its query and the resource id in a header.
        Received request = server.received(VIDEO).get(0);
        assertEquals("1", request.query.get("force"));
        assertEquals("8103", request.headers.get("unoi-resource-id"));
        assertFalse(CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress());
    }

    @Test
    public void cancelStopsTheRunningDownloadWhoseProgressIsKnownByItsId() throws Exception {
        server.stall(VIDEO);
        CronoManagerSingleDownloads.sharedInstance().downloadSingleResource(video, (resource, perCent) -> progress.add(perCent));
        // Polls for up to 30 s until the manager reports nonzero progress for 8103.
        for (int i = 0; i < 600 && CronoManagerSingleDownloads.sharedInstance().getProgressForResourceId(8103).intValue() == 0; i++) {
            Thread.sleep(50);
        }
        int percent = CronoManagerSingleDownloads.sharedInstance().getProgressForResourceId(8103).intValue();
        // getProgressForResourceId reports a percentage from 0 to 100, unlike the listener's
        // fractions from 0 to 1.
        assertTrue("progress " + percent, percent > 0 && percent < 100);
        assertTrue(CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress());

        // cancel takes no resource id; it stops the download that is running.
        CronoManagerSingleDownloads.sharedInstance().cancel();

        // After the cancel, status 7 arrives for 8103 and status 3 never does; the stored resource
        // has no local location and its progress is back to 0.
        awaitEvent("7:8103");
        assertFalse(events.resources.contains("3:8103"));
        assertNull(CronoContent.sharedInstance().getResource(8103).getAbsoluteInternalLocation());
        assertEquals(0, CronoManagerSingleDownloads.sharedInstance().getProgressForResourceId(8103).intValue());
        assertFalse(CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress());
    }

    @Test
    public void noSpaceForTheResourceRefusesTheDownload() throws Exception {
        // 40 KB free: not the 30 MB kept free plus the video
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 10, 10);

        // The space check already says no before any download is attempted.
        assertFalse(CronoManagerSingleDownloads.sharedInstance().isEnoughSpaceForDownloadResource(video));
        CronoManagerSingleDownloads.sharedInstance().downloadSingleResource(video, (resource, perCent) -> progress.add(perCent));

        // Nothing is awaited here, so the test sleeps 300 ms to give any started download time to
        // show a request or an event.
        Thread.sleep(300);
        assertFalse(CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress());
        // The refusal comes before any request: the server saw nothing on the video path and no
        // resource event was published.
        assertTrue(server.received(VIDEO).isEmpty());
        assertTrue(events.resources.isEmpty());
    }
}
