// Stand-in for Realm's storage engine (a native library that runs only on Android): keeps the
// objects of one Realm file in memory, one list per model class, and writes them to that file as
// JSON on every commit. Fields are read by reflection; static, transient and @Ignore fields are
// left out.
package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Dates as milliseconds, so they come back exactly; @Ignore fields skipped. */
    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /** One store per file, shared by every Realm instance opened on it in this process. */
    static synchronized RealmStore forFile(File file) {
        String path = file.getAbsolutePath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(file);
            STORES.put(path, store);
        }
        return store;
    }

    private final File file;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Held from beginTransaction to commit or cancel: one write transaction at a time. */
    final ReentrantLock writeLock = new ReentrantLock();

    private RealmStore(File file) {
        this.file = file;
        load();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("write outside a transaction");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // ---- reads and writes of objects ----

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> find(Class<E> clazz, List<Predicate<Object>> conditions,
                                                      Comparator<Object> order) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : table(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                resetIgnored(object);
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    /**
     * Realm hands out a new object for every query, so the fields it does not store (@Ignore) start
     * from their defaults each time instead of keeping what an earlier reader set on them.
     */
    private static void resetIgnored(RealmObject object) {
        Object fresh = null;
        for (Field field : instanceFields(object.getClass())) {
            if (field.getAnnotation(Ignore.class) != null) {
                if (fresh == null) {
                    fresh = GSON.fromJson("{}", object.getClass());
                }
                set(field, object, get(field, fresh));
            }
        }
    }

    /**
     * Stores a copy of object and returns it. With a primary key already stored, update copies the
     * new values onto the stored object; without update that is an error.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E insert(E object, boolean update) {
        if (object.realmStore == this) {
            return object;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        if (update && primaryKey == null) {
            throw new IllegalArgumentException("no primary key to update by in " + clazz.getName());
        }
        E copy = copy(object);
        List<RealmObject> table = table(clazz);
        if (primaryKey != null) {
            Object key = get(primaryKey, copy);
            for (RealmObject stored : table) {
                if (Objects.equals(get(primaryKey, stored), key)) {
                    if (!update) {
                        throw new IllegalArgumentException("key already stored: " + key);
                    }
                    for (Field field : storedFields(clazz)) {
                        set(field, stored, get(field, copy));
                    }
                    return (E) stored;
                }
            }
        }
        copy.realmStore = this;
        table.add(copy);
        return copy;
    }

    synchronized void remove(RealmObject object) {
        Iterator<RealmObject> it = table(object.getClass()).iterator();
        while (it.hasNext()) {
            if (it.next() == object) {
                it.remove();
                break;
            }
        }
        object.realmStore = null;
    }

    synchronized void removeAll(Class<?> clazz) {
        for (RealmObject object : table(clazz)) {
            object.realmStore = null;
        }
        table(clazz).clear();
    }

    /** A detached deep copy: the stored fields only, nested objects and lists copied too. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    // ---- the file ----

    /** Writes every table to the file: {"class name": [object, ...], ...}. */
    synchronized void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                rows.add(GSON.toJsonTree(object));
            }
            root.add(entry.getKey().getName(), rows);
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /** Replaces the objects in memory by those of the file (the last commit). */
    synchronized void load() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.realmStore = null;
            }
        }
        tables.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmObject> table = table(clazz);
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    RealmObject object = (RealmObject) GSON.fromJson(row, clazz);
                    object.realmStore = this;
                    table.add(object);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    // ---- fields by reflection ----

    /** The field of that name in the class or its superclasses below RealmObject. */
    static Field field(Class<?> clazz, String name) {
        for (Field field : instanceFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + clazz.getName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : storedFields(clazz)) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        return null;
    }

    static List<Field> storedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : instanceFields(clazz)) {
            if (!Modifier.isTransient(field.getModifiers()) && field.getAnnotation(Ignore.class) == null) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The instance fields of the class and its superclasses below RealmObject, made accessible. */
    private static List<Field> instanceFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
