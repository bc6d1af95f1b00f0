// Stand-in for the statistics endpoint (https://stats-functions.example/apistatmaster, CronoWSClientStats):
// takes the posted statistics with 200 and keeps them.
package com.caltenor.host.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatsServer extends StandIn {

    private final List<Received> received = new CopyOnWriteArrayList<>();

    /** Every upload received (headers and body), in order. */
    public List<Received> received() {
        return received;
    }

    public void clear() {
        received.clear();
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/apistatmaster") || !exchange.getRequestMethod().equals("POST")) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        received.add(new Received(exchange, readBody(exchange)));
        sendJson(exchange, 200, "{\"result\":\"ok\"}");
    }
}
