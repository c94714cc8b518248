// Stand-in for io.realm.RealmFieldType (Realm Java 10): the column types the generated
// ProductModel proxy names in its schema description (never built by the in-memory Realm).
package io.realm;

/**
 * Holds far fewer types than Realm's enum.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE
}
