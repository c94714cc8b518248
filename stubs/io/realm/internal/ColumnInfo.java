// Stand-in for io.realm.internal.ColumnInfo (Realm Java 10), only so the generated ProductModel
// proxy compiles: the in-memory Realm has no columns, so no column info is ever built.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /**
     * Always throws here, whereas Realm records the column's key.
     */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException("The in-memory Realm has no columns");
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
