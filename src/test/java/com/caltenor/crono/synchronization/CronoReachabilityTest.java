package com.caltenor.crono.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.core.model.Server;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Server discovery on Wi-Fi, answered on this machine (crono.discovery.address in pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class CronoReachabilityTest {

    /** The servers published on the bus. */
    public static class Servers {
        /**
         * Unbounded and thread-safe, because discovery publishes from its own thread while the
         * test takes entries with a timed poll; if no event comes, poll returns null instead of
         * hanging.
         */
        final BlockingQueue<Server> found = new LinkedBlockingQueue<>();

        @Subscribe
        public void onMessage(CronoEventReachability event) {
            // Only the server is kept, and each discovery adds one entry, which is why tearDown
            // drains the one its own discovery produces.
            found.add(event.server);
        }
    }

    private final Servers servers = new Servers();

    private static void wifi(boolean connected) {
        // The shadow has to belong to the context CronoReachability itself uses, or discovery
        // would not see the network state set here.
        ConnectivityManager manager = (ConnectivityManager) CronoReachability.sharedInstance().context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Registers Wi-Fi network info whose detailed state and coarse state agree; 0 is the
        // subtype and true marks the network available.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @After
    public void tearDown() throws Exception {
        // Off Wi-Fi the external server is found again, for the tests that follow (a search still
        // closing ignores a new one).
        wifi(false);
        // Polls isSearchingServer every 50 ms for at most 200 rounds, about 10 s; after that the
        // loop gives up whether or not the search has ended.
        for (int i = 0; i < 200 && CronoReachability.sharedInstance().isSearchingServer; i++) Thread.sleep(50);
        CronoReachability.sharedInstance().asyncDiscoverReachabledServerForUser("profesor.demo");
        // Takes the event of this discovery so that the check below runs after the result is
        // published; after a timeout poll just returns null.
        servers.found.poll(10, TimeUnit.SECONDS);
        CronoEventBus.unsubscribe(servers);
        assertTrue(CronoReachability.sharedInstance().getCurrentServerReachable().isExternal());
    }

    private static byte[] field(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + bytes.length).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length).put(bytes).array();
    }

    @Test
    public void discoveryOnWifiFindsTheServerThatAnswers() throws Exception {
        CronoEventBus.subscribe(servers);
        wifi(true);
        // Bound before discovery starts, so the request cannot arrive before the socket exists;
        // with the 10 s timeout, receive throws SocketTimeoutException instead of blocking
        // forever.
        try (DatagramSocket local = new DatagramSocket(9999, InetAddress.getByName("127.0.0.1"))) {
            local.setSoTimeout(10_000);

            CronoReachability.sharedInstance().asyncDiscoverReachabledServerForUser("profesor.demo");

            // v1 request: 1, the length (little endian), the user name
            DatagramPacket request = new DatagramPacket(new byte[256], 256);
            // The 256-byte buffer limits the request; DatagramSocket would cut off any longer
            // datagram.
            local.receive(request);
            // Wraps only the received length, not the whole 256-byte buffer, so reading past the
            // request fails.
            ByteBuffer in = ByteBuffer.wrap(request.getData(), 0, request.getLength()).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals(1, in.get());
            byte[] user = new byte[in.getInt()];
            in.get(user);
            assertEquals("profesor.demo", new String(user, StandardCharsets.UTF_8));
            // v1 answer: 1, then the server's IP, name and base URL, each after its length
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            answer.write(1);
            answer.write(field("127.0.0.1"));
            answer.write(field("Aula de informatica"));
            answer.write(field("https://127.0.0.1:8443"));
            // Replies to the address and port the request came from, so the answer reaches the
            // socket discovery sent from.
            local.send(new DatagramPacket(answer.toByteArray(), answer.size(), request.getSocketAddress()));
        }

        // Waits up to 10 s for the event the answer produces; a null here makes the next line
        // throw NullPointerException instead of failing an assertion.
        Server server = servers.found.poll(10, TimeUnit.SECONDS);
        assertEquals(Server.TypeServer.SERVER_TYPE_LOCAL, server.getTypeServer());
        assertEquals("127.0.0.1", server.getServerIP());
        assertEquals("Aula de informatica", server.getServerName());
        assertEquals("https://127.0.0.1:8443", server.getServerBaseURL());
        // Identity, not equality: the published object must be the very one held as current.
        assertTrue(CronoReachability.sharedInstance().getCurrentServerReachable() == server);
    }
}
