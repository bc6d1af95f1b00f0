// Stand-in for Firebase Realtime Database (the service is not rebuilt here): one JSON tree kept in
// the app's files (firebase_database.json), with reads, writes and value listeners by path. The
// location ".info/connected" always reads true.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseDatabase {

    private static final String FILE_NAME = "firebase_database.json";
    private static final List<String> CONNECTED_PATH = Arrays.asList(".info", "connected");

    private static FirebaseDatabase instance;

    private final Application application;
    private final File file;
    private final List<Registration> registrations = new ArrayList<>();
    // A node is a Map (children by key, never empty), a String, a Long, a Double or a Boolean.
    // Maps are replaced, never changed, so snapshots can share them.
    private Object root;

    private FirebaseDatabase(Application application) {
        this.application = application;
        this.file = new File(application.getFilesDir(), FILE_NAME);
        this.root = load();
    }

    // One database per running application, so a new application (a new test) reads its own files.
    public static synchronized FirebaseDatabase getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseDatabase(application);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, appendPath(Collections.emptyList(), path));
    }

    /**
     * Keys are split on "/" and empty ones dropped, with no check on their characters; Firebase
     * throws a DatabaseException for keys holding characters such as "#", "$", "[" or "]".
     */
    static List<String> appendPath(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                result.add(key);
            }
        }
        return Collections.unmodifiableList(result);
    }

    synchronized Object read(List<String> path) {
        // Only reads of this one location are fixed. A write there still goes into the tree but is
        // never read back, and its listeners never see a change. Firebase instead refuses writes
        // under ".info" and reports connection changes there.
        if (path.equals(CONNECTED_PATH)) {
            return Boolean.TRUE;
        }
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        root = replace(root, path, 0, value);
        save();
        for (Registration registration : registrations) {
            if (!registration.single && related(registration.path, path)) {
                Object current = read(registration.path);
                if (!Objects.equals(current, registration.lastValue)) {
                    registration.lastValue = current;
                    post(registration, current);
                }
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener, single);
        registration.lastValue = read(path);
        registrations.add(registration);
        post(registration, registration.lastValue);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    private void post(Registration registration, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(registration, value));
    }

    private void deliver(Registration registration, Object value) {
        synchronized (this) {
            if (!registrations.contains(registration)) {
                return;
            }
            if (registration.single) {
                registrations.remove(registration);
            }
        }
        registration.listener.onDataChange(new DataSnapshot(value));
    }

    // A listener sees a write at its own location, above it or below it.
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object replace(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> copy = ValueMapper.newNode();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = replace(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private Object load() {
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return fromJson(new JSONTokener(text).nextValue());
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read " + file, e);
        }
    }

    private void save() {
        try {
            if (root == null) {
                Files.deleteIfExists(file.toPath());
                return;
            }
            JSONStringer out = new JSONStringer();
            toJson(out, root);
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot write " + file, e);
        }
    }

    private static void toJson(JSONStringer out, Object node) throws JSONException {
        if (node instanceof Map) {
            out.object();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                out.key((String) entry.getKey());
                toJson(out, entry.getValue());
            }
            out.endObject();
        } else {
            out.value(node);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> node = ValueMapper.newNode();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object child = fromJson(object.get(key));
                if (child != null) {
                    node.put(key, child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean single;
        Object lastValue;

        Registration(List<String> path, ValueEventListener listener, boolean single) {
            this.path = path;
            this.listener = listener;
            this.single = single;
        }
    }
}
