// Stand-in for Realm's RealmList (Realm's engine runs only on Android): a plain list of model
// objects or values, stored with the object that holds it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
