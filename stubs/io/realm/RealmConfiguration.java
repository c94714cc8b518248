// Stand-in for io.realm.RealmConfiguration (Realm Java 10). A configuration names one in-memory
// store: every Realm opened with it reads and writes the same objects, for the life of the
// process. deleteRealmIfMigrationNeeded is accepted; an in-memory store never needs migrating.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    /** The stored objects, per model class, in insertion order. Guarded by itself. */
    final Map<Class<?>, List<Object>> store = new HashMap<>();

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
    }

    /**
     * Gives only the file name in this stub, whereas Realm returns the full path of the file.
     */
    public String getPath() {
        return realmFileName;
    }

    List<Object> objectsOf(Class<?> clazz) {
        List<Object> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }

    public static class Builder {
        private final String fileName = DEFAULT_REALM_NAME;

        public Builder() {
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
