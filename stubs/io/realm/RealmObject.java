// Stand-in for io.realm.RealmObject (Realm Java 10): base class of the app's Realm models. It has
// no fields, so Gson sees only the model's own. The static checks are those the generated
// ProductModel proxy calls; the in-memory Realm never freezes or invalidates an object.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Realm also returns false for a managed object that has been deleted.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
