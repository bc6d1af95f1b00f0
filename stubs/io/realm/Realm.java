// Stand-in for Realm (its engine is a native library that runs only on Android): an object store
// for the RealmObject model classes, kept in a JSON file under the app's files folder.
// Transactions are exclusive, a commit writes the file and a cancel goes back to the file's
// contents. Queries return the stored objects themselves; copyFromRealm gives detached copies.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Must run first (once the app starts): Realms are kept under context's files folder. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Realm.init not called");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.forFile(configuration.file));
    }

    // ---- transactions ----

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("transaction already open");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.save();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("no transaction to cancel");
        }
        store.load();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Runs transaction inside a write transaction; commits, or cancels if it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            if (inTransaction) {
                cancelTransaction();
            }
        }
    }

    /** A transaction this instance began and left open is cancelled. */
    public void close() {
        if (inTransaction && store.writeLock.isHeldByCurrentThread()) {
            cancelTransaction();
        }
    }

    // ---- objects ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Stores a copy of object (object stays unmanaged) and returns the stored one. */
    public <E extends RealmObject> E copyToRealm(E object) {
        store.checkInTransaction();
        return store.insert(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** As copyToRealm, but an object with the same primary key gets the new values. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return store.insert(object, true);
    }

    /** A detached deep copy of a stored object: changing it changes nothing stored. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object.realmStore == null) {
            throw new IllegalArgumentException("not a stored object");
        }
        return store.copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.checkInTransaction();
        store.removeAll(clazz);
    }
}
