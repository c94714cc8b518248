// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java 10), only so the generated ProductModel
// proxy compiles; the in-memory Realm has no native schema.
package io.realm.internal;

public final class OsSchemaInfo {

    private OsSchemaInfo() {
    }

    /**
     * Always throws here, whereas Realm returns the class schema.
     */
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        throw new UnsupportedOperationException("The in-memory Realm has no schema");
    }
}
