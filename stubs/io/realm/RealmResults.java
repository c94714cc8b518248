// Stand-in for io.realm.RealmResults (Realm Java 10): the objects a query found, in the order
// stored. deleteAllFromRealm removes them from the in-memory Realm (inside a write transaction).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Realm's results are live, whereas this list is fixed when the query runs.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        realm.delete(new ArrayList<>(objects));
        objects.clear();
        return true;
    }
}
