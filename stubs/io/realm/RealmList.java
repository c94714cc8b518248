// Stand-in for io.realm.RealmList (Realm Java 10): the list type of the models' to-many fields.
// In the in-memory Realm a list is an ordinary list that is stored with the object holding it.
package io.realm;

import java.util.ArrayList;

/**
 * Realm's RealmList extends AbstractList instead.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
