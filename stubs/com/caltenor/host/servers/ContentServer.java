// Stand-in for the Crono content server (https://www.external-server.example, the external server of
// CronoReachability): the uno_wsj_login.php and uno_wsj_noticia_config.php form calls, sync start and finish,
// structure and content JSON, resource and icon files, peripheral zips; built from data/school.json and
// data/content/, and everything received is kept for tests to read.
package com.caltenor.host.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Paths (the external server's prefixes included, as the code builds them):
 * <ul>
 * <li>POST /source/ws/uno_wsj_login.php (user, password): SIF's person for the user, or error L121;</li>
 * <li>POST /source/ws/uno_wsj_noticia_config.php (country_id, empresa_id): the NN, NI, CF and LG links,
 * the same zips SifServer hands out, or error NC101 for another school;</li>
 * <li>POST /integration/ws/sync/start and /finish: startStatus() (200 unless told), 200;</li>
 * <li>GET /integration/ws/structure/{users|teacher|student|grade}/{school}/{level}[/{user or grade}] and
 * /integration/ws/content/…/-2: data/content/content.json cut for the request (see structure() and
 * content()); an unknown school, level, user or grade is a 404;</li>
 * <li>GET /files/{path}: the file data/content/files/{path}, a ".zip" the folder of that name zipped,
 * a ".png" or ".mp4" without a file made on request; ?force=1 is ignored;</li>
 * <li>GET /peripherals/{company}/{country}/{NN|NI|CFMM|LGMM}.zip: the folder data/content/peripherals/{type}
 * zipped.</li>
 * </ul>
 * Every answer carries its exact Content-Length.
 */
public final class ContentServer extends StandIn {

    static final String BASE = "https://www.external-server.example";
    private static final String DATA = "data/content/";
    /** The generated video is large enough for the download client to report progress on the way. */
    private static final int VIDEO_BYTES = 1_200_000;
    private static final long ZIP_TIME = 1735689600000L;

    private static final Pattern DOCUMENT = Pattern.compile(
            "/integration/ws/(structure|content)/(users|teacher|student|grade)/(\\d+)/(\\d+)(?:/(\\d+))?(/-2)?");
    private static final Pattern PERIPHERAL = Pattern.compile("/peripherals/(\\d+)/(\\d+)/(NN|NI|CFMM|LGMM)\\.zip");

    private final JsonObject school;
    private final JsonObject content;
    private final SifServer sif;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Set<String> withheld = ConcurrentHashMap.newKeySet();
    private final Set<String> stalled = ConcurrentHashMap.newKeySet();
    private volatile CountDownLatch release = new CountDownLatch(1);
    private volatile int startStatus = 200;

    ContentServer(JsonObject school, SifServer sif) {
        this.school = school;
        this.sif = sif;
        content = readJson(DATA + "content.json").getAsJsonObject();
    }

    /** Every request received (method, path, query, headers, body), in order. */
    public List<Received> received() {
        return received;
    }

    /** The received requests whose path ends with the given text. */
    public List<Received> received(String pathEnd) {
        return received.stream().filter(r -> r.path.endsWith(pathEnd)).collect(java.util.stream.Collectors.toList());
    }

    /** The status sync/start answers with (503: busy). */
    public void startStatus(int status) {
        startStatus = status;
    }

    /** The file at this path (e.g. "/files/resources/8101/fichas-sumas.pdf") answers 404. */
    public void withhold(String path) {
        withheld.add(path);
    }

    /** The file at this path sends its headers and all but its last byte, then waits for release(). */
    public void stall(String path) {
        stalled.add(path);
    }

    /** Lets stalled downloads finish. */
    public void release() {
        release.countDown();
    }

    /** Forgets what was received and every instruction above. */
    public void clear() {
        received.clear();
        withheld.clear();
        stalled.clear();
        release.countDown();
        release = new CountDownLatch(1);
        startStatus = 200;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Received request = new Received(exchange, readBody(exchange));
        received.add(request);
        String path = request.path;
        Matcher m;
        if (path.equals("/source/ws/uno_wsj_login.php") && request.method.equals("POST")) {
            login(exchange, parseForm(request.body));
        } else if (path.equals("/source/ws/uno_wsj_noticia_config.php") && request.method.equals("POST")) {
            peripheralsConfig(exchange, parseForm(request.body));
        } else if (path.equals("/integration/ws/sync/start") && request.method.equals("POST")) {
            send(exchange, startStatus, "text/plain; charset=utf-8", startStatus == 200 ? "OK" : "Busy");
        } else if (path.equals("/integration/ws/sync/finish") && request.method.equals("POST")) {
            send(exchange, 200, "text/plain; charset=utf-8", "OK");
        } else if ((m = DOCUMENT.matcher(path)).matches() && request.method.equals("GET")
                && m.group(1).equals("content") == (m.group(6) != null)) {
            document(exchange, m);
        } else if ((m = PERIPHERAL.matcher(path)).matches() && request.method.equals("GET")) {
            peripheral(exchange, m);
        } else if (path.startsWith("/files/") && request.method.equals("GET") && !withheld.contains(path)) {
            byte[] bytes = file(path.substring("/files/".length()));
            if (bytes == null) send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            else sendBytes(exchange, bytes, stalled.contains(path));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
        }
    }

    // ------------------------------------------------------------------ form calls

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = user(form.get("user"));
        if (user == null || form.getOrDefault("password", "").isEmpty()) {
            sendJson(exchange, 200, "{\"error\":[{\"errorCode\":\"L121\"}]}");
        } else {
            sendJson(exchange, 200, sif.rolesHistory(user));
        }
    }

    private void peripheralsConfig(HttpExchange exchange, Map<String, String> form) throws IOException {
        String company = level().get("schoolLevelCompanyId").getAsString();
        String country = schoolData().get("countryId").getAsString();
        if (!company.equals(form.get("empresa_id")) || !country.equals(form.get("country_id"))) {
            sendJson(exchange, 200, "{\"error\":[{\"errorCode\":\"NC101\"}]}");
            return;
        }
        JsonArray items = new JsonArray();
        String[][] types = {{"NN", "NN"}, {"NI", "NI"}, {"CF", "CFMM"}, {"LG", "LGMM"}};
        for (String[] type : types) {
            int version = school.getAsJsonObject("peripherals").get(type[1]).getAsInt();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", version);
            entry.addProperty("link", SifServer.PERIPHERALS_BASE + company + "/" + country + "/" + type[1] + ".zip?version=" + version);
            JsonObject item = new JsonObject();
            item.add(type[0], entry);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        sendJson(exchange, 200, answer);
    }

    private void peripheral(HttpExchange exchange, Matcher m) throws IOException {
        if (!m.group(1).equals(level().get("schoolLevelCompanyId").getAsString())
                || !m.group(2).equals(schoolData().get("countryId").getAsString())) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
        } else {
            sendBytes(exchange, zip(dataFile(DATA + "peripherals/" + m.group(3))), false);
        }
    }

    // ------------------------------------------------------------------ structure and content

    /**
     * The four documents the app keeps (sync/0/JSON/structure_users, structure_general, content_general,
     * content_users) and merges in that order: each an object with any of the arrays below, read by
     * CronoProcessorUtil's parsers; ids are JSON ints, "timestamp1" epoch milliseconds, "size" a string of
     * digits. A class id met again adds to the class first built; ids that match nothing are skipped.
     * <pre>
     * "users": [{"id","name","surname1","surname2","username","password","pin","photo" (URL),"sex" "M"|"F",
     *     "timestamp1","roles": [{"rol": {"id": 18}}]}]
     * "resourceTypes": [{"id","type","icon" (URL),"timestamp1"}]
     * "resources": [{"id","title","description","catalog","location" (file URL),"size","format" | "lom",
     *     "extraattributes","timestamp1","resourceType","studentAvailableOffline","teacherAvailableOffline",
     *     "activityOrder"}]
     * "evaluationPeriods": [{"id","name","status","startDate","endDate","startWeek","endWeek","schedulerActive",
     *     "timestamp1"}]
     * "taskTypes": [{"id","name","order"}]
     * "schoolClasses": [{"id","name","order","timestamp1","grade": {"id","name","timestamp1"},
     *     "group": {"groupRefId","groupCode","groupDescription"},"teachers","coordinators","learners": [user id],
     *     "subjects": [{"id","name","order","type","icon","color","timestamp1","schoolClassSubjectId",
     *         "subjectProgram": {"id","type"},"projects": [{"id","title","catalog" | "lom","extraattributes",
     *         "timestamp1","resources","additionalResources": [resource id],"evaluationPeriod"}]}],
     *     "collections": [{"id","title","description","catalog" | "lom","extraattributes","timestamp1",
     *         "resources": [resource id],"collections": [nested alike]}],
     *     "tasks": [{"id","name","type","description","startDate","finishdate","timestamp1","evaluable",
     *         "subject","taskType","evaluationPeriod","resources": [resource id],
     *         "learnerEvaluations": [{"id","note","score","timestamp1","userId"}]}]}]
     * </pre>
     * Files are fetched from "location" and "icon" with "?force=1", named by Content-Disposition or the last
     * path segment; "appsunoi" and "application/zip" resources are zips with their index*.html at the root.
     */
    private void document(HttpExchange exchange, Matcher m) throws IOException {
        String kind = m.group(2);
        String id = m.group(5);
        boolean known = m.group(3).equals(schoolData().get("schoolId").getAsString())
                && m.group(4).equals(level().get("schoolLevelId").getAsString())
                && (kind.equals("users") ? id == null : id != null);
        JsonArray classes = new JsonArray();
        if (known && !kind.equals("users")) {
            int number = Integer.parseInt(id);
            JsonObject user = kind.equals("grade") ? null : userById(number);
            int role = kind.equals("teacher") ? 18 : 16;
            known = kind.equals("grade") ? grade(number) : user != null && user.get("roleId").getAsInt() == role;
            for (JsonElement c : content.getAsJsonArray("schoolClasses")) {
                JsonObject schoolClass = c.getAsJsonObject();
                boolean mine = kind.equals("grade") ? schoolClass.getAsJsonObject("grade").get("id").getAsInt() == number
                        : contains(schoolClass.getAsJsonArray(kind.equals("teacher") ? "teachers" : "learners"), number);
                if (mine) classes.add(schoolClass);
            }
        }
        if (!known) {
            sendJson(exchange, 404, "{\"error\":\"Not found\"}");
            return;
        }
        boolean structure = m.group(1).equals("structure");
        JsonObject answer = structure ? structure(kind, classes) : content(kind, classes, kind.equals("student") ? Integer.parseInt(id) : 0);
        stamp(answer);
        sendJson(exchange, 200, answer);
    }

    /** users: every user of the school; otherwise the classes with their users and subjects. */
    private JsonObject structure(String kind, JsonArray classes) {
        JsonObject answer = new JsonObject();
        if (kind.equals("users")) {
            JsonArray users = new JsonArray();
            for (JsonElement u : school.getAsJsonArray("users")) users.add(contentUser(u.getAsJsonObject()));
            answer.add("users", users);
            return answer;
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : classes) {
            JsonObject schoolClass = c.getAsJsonObject().deepCopy();
            schoolClass.remove("collections");
            schoolClass.remove("tasks");
            for (JsonElement subject : schoolClass.getAsJsonArray("subjects")) subject.getAsJsonObject().remove("projects");
            list.add(schoolClass);
        }
        answer.add("schoolClasses", list);
        return answer;
    }

    /**
     * users: the resource types, task types and evaluation periods of the school; otherwise the resources
     * the classes name and the classes' projects, collections and tasks (a student's tasks with only his
     * evaluations).
     */
    private JsonObject content(String kind, JsonArray classes, int studentId) {
        JsonObject answer = new JsonObject();
        if (kind.equals("users")) {
            for (String key : new String[] {"resourceTypes", "taskTypes", "evaluationPeriods"}) answer.add(key, content.get(key).deepCopy());
            return answer;
        }
        Set<Integer> named = new TreeSet<>();
        JsonArray list = new JsonArray();
        for (JsonElement c : classes) {
            JsonObject schoolClass = c.getAsJsonObject().deepCopy();
            for (String key : new String[] {"grade", "group", "teachers", "coordinators", "learners"}) schoolClass.remove(key);
            for (JsonElement task : schoolClass.getAsJsonArray("tasks")) {
                JsonArray evaluations = task.getAsJsonObject().getAsJsonArray("learnerEvaluations");
                if (studentId != 0 && evaluations != null) {
                    JsonArray own = new JsonArray();
                    for (JsonElement e : evaluations) if (e.getAsJsonObject().get("userId").getAsInt() == studentId) own.add(e);
                    task.getAsJsonObject().add("learnerEvaluations", own);
                }
            }
            collectIds(schoolClass, named);
            list.add(schoolClass);
        }
        JsonArray resources = new JsonArray();
        for (JsonElement r : content.getAsJsonArray("resources")) {
            JsonObject resource = r.getAsJsonObject().deepCopy();
            if (!named.contains(resource.get("id").getAsInt())) continue;
            byte[] bytes = file(resource.get("location").getAsString().substring((BASE + "/files/").length()));
            resource.addProperty("size", String.valueOf(bytes == null ? 0 : bytes.length));
            resources.add(resource);
        }
        answer.add("resources", resources);
        answer.add("schoolClasses", list);
        return answer;
    }

    /** The resource ids named under "resources" and "additionalResources" anywhere below. */
    private static void collectIds(JsonElement element, Set<Integer> ids) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) collectIds(child, ids);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if ((entry.getKey().equals("resources") || entry.getKey().equals("additionalResources")) && entry.getValue().isJsonArray()) {
                    for (JsonElement id : entry.getValue().getAsJsonArray()) ids.add(id.getAsInt());
                } else {
                    collectIds(entry.getValue(), ids);
                }
            }
        }
    }

    /** Every element with an id and no timestamp1 gets content.json's. */
    private void stamp(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) stamp(child);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("id") && !object.has("timestamp1")) object.add("timestamp1", content.get("timestamp1"));
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) stamp(entry.getValue());
        }
    }

    /** A school.json user in the content's user shape. */
    private JsonObject contentUser(JsonObject user) {
        JsonObject answer = new JsonObject();
        int id = user.get("personId").getAsInt();
        String[] surnames = user.get("surname").getAsString().split(" ", 2);
        answer.addProperty("id", id);
        answer.add("name", user.get("name"));
        answer.addProperty("surname1", surnames[0]);
        answer.addProperty("surname2", surnames.length > 1 ? surnames[1] : "");
        answer.add("username", user.get("user"));
        JsonElement sex = content.getAsJsonObject("sex").get(String.valueOf(id));
        if (sex != null) answer.add("sex", sex);
        answer.addProperty("photo", BASE + "/files/icons/users/" + id + ".png");
        JsonObject rol = new JsonObject();
        rol.add("id", user.get("roleId"));
        JsonObject role = new JsonObject();
        role.add("rol", rol);
        JsonArray roles = new JsonArray();
        roles.add(role);
        answer.add("roles", roles);
        return answer;
    }

    private JsonObject schoolData() {
        return school.getAsJsonObject("school");
    }

    private JsonObject level() {
        return school.getAsJsonObject("schoolLevel");
    }

    private JsonObject user(String userName) {
        for (JsonElement user : school.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user").getAsString().equals(userName)) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(int personId) {
        for (JsonElement user : school.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("personId").getAsInt() == personId) return user.getAsJsonObject();
        }
        return null;
    }

    private boolean grade(int gradeId) {
        for (JsonElement grade : school.getAsJsonArray("grades")) {
            if (grade.getAsJsonObject().get("gradeId").getAsInt() == gradeId) return true;
        }
        return false;
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids == null) return false;
        for (JsonElement element : ids) if (element.getAsInt() == id) return true;
        return false;
    }

    // ------------------------------------------------------------------ files

    /** The bytes served at /files/{path}, or null. */
    private byte[] file(String path) {
        if (path.contains("..")) return null;
        return files.computeIfAbsent(path, p -> {
            File data = dataFile(DATA + "files/" + p);
            try {
                if (data != null && data.isFile()) return Files.readAllBytes(data.toPath());
                File folder = p.endsWith(".zip") ? dataFile(DATA + "files/" + p.substring(0, p.length() - 4)) : null;
                if (folder != null && folder.isDirectory()) return zip(folder);
                if (p.endsWith(".png")) return png(p);
                if (p.endsWith(".mp4")) return mp4();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
    }

    /** A data file or folder beside this class (stubs/ is on the class path as a folder), or null. */
    private static File dataFile(String resource) {
        URL url = ContentServer.class.getResource(resource);
        if (url == null || !url.getProtocol().equals("file")) return null;
        try {
            return new File(url.toURI());
        } catch (Exception e) {
            return null;
        }
    }

    /** The files of a folder, by their paths inside it, with a fixed time so the bytes stay the same. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            addToZip(zip, folder, "");
        }
        return out.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] children = folder.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                addToZip(zip, child, prefix + child.getName() + "/");
            } else {
                ZipEntry entry = new ZipEntry(prefix + child.getName());
                entry.setTime(ZIP_TIME);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(child.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** A small square in a colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xffffff;
        for (int x = 0; x < 24; x++) for (int y = 0; y < 24; y++) image.setRGB(x, y, colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An MP4 file type box and an empty media box filling VIDEO_BYTES: the signature of a video, no frames. */
    private static byte[] mp4() {
        byte[] bytes = new byte[VIDEO_BYTES];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, bytes, 0, head.length);
        int mdat = VIDEO_BYTES - head.length;
        byte[] box = {(byte) (mdat >>> 24), (byte) (mdat >>> 16), (byte) (mdat >>> 8), (byte) mdat, 'm', 'd', 'a', 't'};
        System.arraycopy(box, 0, bytes, head.length, box.length);
        return bytes;
    }

    private void sendBytes(HttpExchange exchange, byte[] bytes, boolean stall) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (stall) {
                out.write(bytes, 0, bytes.length - 1);
                out.flush();
                try {
                    release.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(bytes, bytes.length - 1, 1);
            } else {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
