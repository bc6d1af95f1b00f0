// Stand-in for Realm's RealmObject (Realm's engine runs only on Android): base of the model
// classes; an object returned by a query is the stored one, and deleteFromRealm removes it.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is not stored (unmanaged). */
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("This object is not stored in a Realm");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}
