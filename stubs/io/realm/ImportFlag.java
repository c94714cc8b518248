// Stand-in for io.realm.ImportFlag (Realm Java 10): the optional flags of copyToRealm and
// copyToRealmOrUpdate; the in-memory Realm accepts and ignores them.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
