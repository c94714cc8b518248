// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm Java 10), only so the
// generated ProductModel proxy compiles; the in-memory Realm has no tables to build rows in.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public final class OsObjectBuilder {

    /**
     * The constructor always throws, so the add methods, which here store nothing, are never
     * reached.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }

    public void addInteger(long columnKey, Number value) {
    }

    public void addBoolean(long columnKey, Boolean value) {
    }

    public void addDouble(long columnKey, Double value) {
    }

    public void addString(long columnKey, String value) {
    }

    public UncheckedRow createNewObject() {
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }
}
