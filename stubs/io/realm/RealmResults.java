// Stand-in for Realm's RealmResults (Realm's engine runs only on Android): the stored objects a
// query matched, as a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> objects;

    RealmResults(RealmStore store, List<E> objects) {
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes every object of these results from the Realm; the results are then empty. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            store.remove(object);
        }
        objects.clear();
        return true;
    }
}
