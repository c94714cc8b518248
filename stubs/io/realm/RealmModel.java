// Stand-in for io.realm.RealmModel (Realm Java 10): the type of every object a Realm stores.
package io.realm;

public interface RealmModel {
}
