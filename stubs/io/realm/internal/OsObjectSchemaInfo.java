// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java 10), only so the generated
// ProductModel proxy compiles; the in-memory Realm has no native schema.
package io.realm.internal;

import io.realm.RealmFieldType;

public final class OsObjectSchemaInfo {

    private OsObjectSchemaInfo() {
    }

    public static final class Builder {

        public Builder(String publicClassName, String internalClassName, boolean embedded,
                       int persistedPropertyCapacity, int computedPropertyCapacity) {
        }

        /**
         * Always throws here, as build does, whereas Realm records the property.
         */
        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type,
                                            boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            throw new UnsupportedOperationException("The in-memory Realm has no schema");
        }

        public OsObjectSchemaInfo build() {
            throw new UnsupportedOperationException("The in-memory Realm has no schema");
        }
    }
}
