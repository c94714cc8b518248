// Stand-in for io.realm.internal.OsObject (Realm Java 10), only so the generated ProductModel
// proxy compiles; the in-memory Realm has no tables to add rows to.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /**
     * Always throws here, whereas Realm adds a row.
     */
    public static long createRow(Table table) {
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }
}
