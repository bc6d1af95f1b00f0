// Stand-in for the hosts the app talks to: one HTTPS server on 127.0.0.1:443 that answers each host by its
// Host header (identity provider, SIF, content server, learning-record server, statistics), started and stopped by
// the host part.
package com.caltenor.host.servers;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's URLs stay as written: the test JVM resolves the hosts through net/hosts
 * (-Djdk.net.hosts.file) to 127.0.0.1 and trusts net/truststore.p12 (-Djavax.net.ssl.trustStore), the
 * certificate this server presents from net/server.p12 (password "standin", names every host); both are
 * set in pom.xml's surefire argLine. Start before the app makes a call, stop after.
 */
public final class StandInServers {

    static final String PASSWORD = "standin";
    private static StandInServers running;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final IdentityServer identity;
    private final SifServer sif;
    private final LrsServer lrs;
    private final StatsServer stats;
    private final ContentServer content;
    /** Host name → stand-in. */
    private final Map<String, StandIn> hosts;

    private StandInServers() throws Exception {
        JsonObject school = StandIn.readJson("data/school.json").getAsJsonObject();
        identity = new IdentityServer(school.getAsJsonArray("users").get(0).getAsJsonObject().get("user").getAsString());
        sif = new SifServer(school);
        lrs = new LrsServer();
        stats = new StatsServer();
        content = new ContentServer(school, sif);
        hosts = Map.of(
                "identity.example", identity,
                "app.example", sif,
                "pre.app.example", sif,
                "www.external-server.example", content,
                "lrs.records.example", lrs,
                "stats-functions.example", stats);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the servers (once; a second call keeps the running ones). */
    public static synchronized StandInServers start() {
        if (running == null) {
            try {
                running = new StandInServers();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in servers could not start on 127.0.0.1:443", e);
            }
        }
        return running;
    }

    /** Stops the servers; what they kept is gone with them. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running servers (start() must have been called). */
    public static synchronized StandInServers get() {
        if (running == null) throw new IllegalStateException("stand-in servers not started");
        return running;
    }

    public IdentityServer identity() {
        return identity;
    }

    public SifServer sif() {
        return sif;
    }

    public LrsServer lrs() {
        return lrs;
    }

    public StatsServer stats() {
        return stats;
    }

    public ContentServer content() {
        return content;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        StandIn standIn = hosts.get(host);
        try {
            if (standIn == null) StandIn.send(exchange, 404, "text/plain; charset=utf-8", "No stand-in serves " + host);
            else standIn.handle(exchange);
        } catch (RuntimeException | IOException e) {
            System.err.println("stand-in " + host + " " + exchange.getRequestURI() + ": " + e);
            try {
                StandIn.send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
            } catch (IOException | RuntimeException ignored) {
                exchange.close();
            }
        }
    }

    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServers.class.getResourceAsStream("net/server.p12")) {
            if (in == null) throw new IllegalStateException("net/server.p12 is not on the class path");
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        // The first provider's TLS: under Robolectric that is Conscrypt (the JDK's then fails on its EC groups)
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
