// Stand-in for Realm's Sort (Realm's engine runs only on Android): the order of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
