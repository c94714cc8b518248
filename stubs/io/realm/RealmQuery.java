// Stand-in for io.realm.RealmQuery (Realm Java 10): the query of one model class in the in-memory
// Realm, with the two calls the app makes, findFirst and findAll (it uses no filters).
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** The first stored object of the class, in the order stored, or null. */
    public E findFirst() {
        // Unlike Realm, no thread or open-Realm check runs here.
        List<E> objects = realm.objectsOf(clazz);
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.objectsOf(clazz));
    }
}
