// Stand-in for SIF (https://app.example/sif/v3, SifApiServices): user roles history, grades and peripherals
// links built from data/school.json; the articles endpoint is the licence check and always refuses.
package com.caltenor.host.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SifServer extends StandIn {

    /** Where the content server's stand-in serves the peripheral zips. */
    static final String PERIPHERALS_BASE = "https://www.external-server.example/peripherals/";

    private static final Pattern ROLES_HISTORY = Pattern.compile("/sif/v3/unoUsers/([^/]+)/userRolesHistory");
    private static final Pattern GRADES = Pattern.compile("/sif/v3/empresas/([^/]+)/schoolLevel/([^/]+)/grades");
    private static final Pattern PERIPHERALS = Pattern.compile("/sif/v3/empresas/([^/]+)/pais/([^/]+)/last_id/([^/]+)/type/([^/]+)/source/([^/]+)");
    private static final Pattern ARTICLES = Pattern.compile("/sif/v3/unoUser/([^/]+)/schoolLevelSession/([^/]+)/roles/([^/]+)/articles");

    private final JsonObject data;
    private final JsonObject school;
    private final JsonObject level;

    SifServer(JsonObject data) {
        this.data = data;
        school = data.getAsJsonObject("school");
        level = data.getAsJsonObject("schoolLevel");
    }

    /** SIF's ids: "00000000-0000-1000-0000-" and the number in 12 digits. */
    static String uuid(int number) {
        return String.format(Locale.ROOT, "00000000-0000-1000-0000-%012d", number);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the header's presence is checked: any non-empty value is accepted, so a missing or
        // expired token that a bearer-token service would refuse still gets data here.
        if (auth == null || auth.isEmpty()) {
            sendJson(exchange, 401, "{\"error\":\"Unauthorized\"}");
            return;
        }
        Matcher m;
        if ((m = ROLES_HISTORY.matcher(path)).matches()) {
            JsonObject user = user(m.group(1));
            if (user == null) sendJson(exchange, 404, "{\"error\":\"User not found\"}");
            else sendJson(exchange, 200, rolesHistory(user));
        } else if ((m = GRADES.matcher(path)).matches()) {
            if (!m.group(1).equals(uuid(level.get("schoolLevelCompanyId").getAsInt()))
                    || !m.group(2).equals(uuid(level.get("schoolLevelId").getAsInt()))) {
                sendJson(exchange, 404, "{\"error\":\"School level not found\"}");
            } else {
                sendJson(exchange, 200, grades());
            }
        } else if ((m = PERIPHERALS.matcher(path)).matches()) {
            JsonElement version = data.getAsJsonObject("peripherals").get(m.group(4));
            if (version == null || !m.group(1).equals(uuid(level.get("schoolLevelCompanyId").getAsInt()))
                    || !m.group(2).equals(uuid(school.get("countryId").getAsInt()))) {
                sendJson(exchange, 404, "{\"error\":\"Not found\"}");
            } else {
                sendJson(exchange, 200, peripheral(m.group(4), version.getAsInt()));
            }
        } else if ((m = ARTICLES.matcher(path)).matches()) {
            // The licence check: nobody holds an article, so LoginViewModel.hasUserValidArticle is false
            JsonObject answer = new JsonObject();
            answer.add("person", refId(m.group(1)));
            answer.add("role", refId(m.group(3)));
            answer.add("colegio_nivel_ciclo_id", refId(m.group(2)));
            answer.add("articleList", new JsonArray());
            sendJson(exchange, 200, answer);
        } else {
            sendJson(exchange, 404, "{\"error\":\"Not found\"}");
        }
    }

    private JsonObject user(String userName) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user").getAsString().equals(userName)) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonObject role(int roleId) {
        for (JsonElement role : data.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("profileId").getAsInt() == roleId) return role.getAsJsonObject();
        }
        throw new IllegalStateException("school.json names no role " + roleId);
    }

    /** person → schools[{school:[…]}] → schoolPeriods → schoolLevels → profiles, one of each. */
    JsonObject rolesHistory(JsonObject user) {
        JsonObject levelEntry = level.deepCopy();
        levelEntry.add("profiles", wrap("profile", role(user.get("roleId").getAsInt()).deepCopy()));
        JsonObject period = data.getAsJsonObject("schoolPeriod").deepCopy();
        period.add("schoolLevels", wrap("schoolLevel", levelEntry));
        JsonObject schoolEntry = school.deepCopy();
        schoolEntry.add("schoolPeriods", wrap("schoolPeriod", period));

        JsonObject person = new JsonObject();
        person.addProperty("personId", user.get("personId").getAsInt());
        person.addProperty("email", user.get("email").getAsString());
        person.addProperty("name", user.get("name").getAsString());
        person.addProperty("user", user.get("user").getAsString());
        person.addProperty("surname", user.get("surname").getAsString());
        person.addProperty("expired_password", 0);
        for (String key : new String[] {"languageId", "languageCode", "language", "timeZoneId", "timeZoneCode", "timeZone"}) {
            person.add(key, school.get(key));
        }
        person.add("schools", wrap("school", schoolEntry));

        JsonObject answer = new JsonObject();
        answer.add("person", person);
        answer.addProperty("t", 1);
        answer.addProperty("p", "127.0.0.1");
        return answer;
    }

    private JsonObject grades() {
        JsonArray list = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("grades")) {
            JsonObject grade = g.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("refId", uuid(grade.get("gradeId").getAsInt()));
            entry.add("gradeDescription", grade.get("gradeDescription"));
            entry.add("schoolLevel", refId(uuid(level.get("schoolLevelId").getAsInt())));
            entry.add("order", grade.get("order"));
            entry.add("gradeCode", grade.get("gradeCode"));
            JsonObject item = new JsonObject();
            item.add("grade", entry);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("gradeList", list);
        return answer;
    }

    /** {"items":[{"<type>":{"id":version,"link":zip url,"timeUntilExpiration":…}}]} */
    private JsonObject peripheral(String type, int version) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", version);
        entry.addProperty("link", PERIPHERALS_BASE + level.get("schoolLevelCompanyId").getAsInt() + "/"
                + school.get("countryId").getAsInt() + "/" + type + ".zip?version=" + version);
        entry.addProperty("timeUntilExpiration", "365 days");
        JsonObject item = new JsonObject();
        item.add(type, entry);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static JsonObject refId(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("refId", id);
        return ref;
    }

    /** SIF's list form: [{"<key>":[element]}]. */
    private static JsonArray wrap(String key, JsonObject element) {
        JsonArray inner = new JsonArray();
        inner.add(element);
        JsonObject holder = new JsonObject();
        holder.add(key, inner);
        JsonArray outer = new JsonArray();
        outer.add(holder);
        return outer;
    }
}
