// Stand-in for io.realm.internal.Row (Realm Java 10), only so the generated ProductModel proxy
// compiles; the in-memory Realm stores objects, not rows.
package io.realm.internal;

public interface Row {
    long getObjectKey();

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    double getDouble(long columnKey);

    String getString(long columnKey);

    boolean isNull(long columnKey);

    Table getTable();

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setDouble(long columnKey, double value);

    void setString(long columnKey, String value);

    void setNull(long columnKey);
}
