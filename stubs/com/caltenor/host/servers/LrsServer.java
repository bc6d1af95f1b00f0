// Stand-in for the learning-record server (https://lrs.records.example, xAPI as TraceRemoteManager speaks it):
// activity state GET and PUT, statements POST; any Basic credentials are accepted and everything received is kept.
package com.caltenor.host.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LrsServer extends StandIn {

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> states = new ConcurrentHashMap<>();

    /** Every request received, in order. */
    public List<Received> received() {
        return received;
    }

    /** The state document stored for an activity, agent and state id (as sent, decoded), or null. */
    public String state(String activityId, String agent, String stateId) {
        return states.get(stateKey(activityId, agent, stateId));
    }

    /** Drops what was received and stored. */
    public void clear() {
        received.clear();
        states.clear();
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Received request = new Received(exchange, readBody(exchange));
        received.add(request);
        // the LRS base may carry a path of its own (Configuration.xml's lrs_endpoint url)
        String path = request.path;
        String key = stateKey(request.query.get("activityId"), request.query.get("agent"), request.query.get("stateId"));
        if (path.endsWith("/activities/state") && request.method.equals("PUT")) {
            states.put(key, request.body);
            send(exchange, 204, null, null);
        } else if (path.endsWith("/activities/state") && request.method.equals("GET")) {
            String state = states.get(key);
            if (state == null) send(exchange, 404, "text/plain; charset=utf-8", "No state document");
            else send(exchange, 200, "application/json; charset=utf-8", state);
        } else if (path.endsWith("/statements") && request.method.equals("POST")) {
            sendJson(exchange, 200, statementIds(request.body));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
        }
    }

    /** xAPI answers a POST with the ids of the statements it stored. */
    private static JsonArray statementIds(String body) {
        JsonArray ids = new JsonArray();
        int count = 1;
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonArray()) count = json.getAsJsonArray().size();
        } catch (RuntimeException notJson) {
            // kept as received; one id all the same
        }
        for (int i = 0; i < count; i++) ids.add(UUID.randomUUID().toString());
        return ids;
    }

    private static String stateKey(String activityId, String agent, String stateId) {
        return activityId + "\n" + agent + "\n" + stateId;
    }
}
