// Stand-in for io.realm.internal.Table (Realm Java 10), only so the generated ProductModel proxy
// compiles; the in-memory Realm has no tables, so none of this is ever reached.
package io.realm.internal;

/**
 * Every method throws here, whereas Realm's Table reads and writes the native table behind a model
 * class.
 */
public final class Table {

    private Table() {
    }

    private static UnsupportedOperationException noTables() {
        return new UnsupportedOperationException("The in-memory Realm has no tables");
    }

    public String getName() {
        throw noTables();
    }

    public long getNativePtr() {
        throw noTables();
    }

    public void setLong(long columnKey, long objKey, long value, boolean isDefault) {
        throw noTables();
    }

    public void setBoolean(long columnKey, long objKey, boolean value, boolean isDefault) {
        throw noTables();
    }

    public void setDouble(long columnKey, long objKey, double value, boolean isDefault) {
        throw noTables();
    }

    public void setString(long columnKey, long objKey, String value, boolean isDefault) {
        throw noTables();
    }

    public void setNull(long columnKey, long objKey, boolean isDefault) {
        throw noTables();
    }

    public static void nativeSetLong(long tablePtr, long columnKey, long objKey, long value, boolean isDefault) {
        throw noTables();
    }

    public static void nativeSetBoolean(long tablePtr, long columnKey, long objKey, boolean value, boolean isDefault) {
        throw noTables();
    }

    public static void nativeSetDouble(long tablePtr, long columnKey, long objKey, double value, boolean isDefault) {
        throw noTables();
    }

    public static void nativeSetString(long tablePtr, long columnKey, long objKey, String value, boolean isDefault) {
        throw noTables();
    }

    public static void nativeSetNull(long tablePtr, long columnKey, long objKey, boolean isDefault) {
        throw noTables();
    }
}
