// Stand-in for io.realm.Realm (Realm Java 10), whose served build holds only native libraries for
// Android devices. This Realm keeps the app's objects in memory, per model class, in the store of
// its RealmConfiguration: copyToRealm adds an object, copyToRealmOrUpdate replaces the stored
// object whose @PrimaryKey field is equal (or adds it), where(..).findFirst()/findAll() read them
// back and RealmResults.deleteAllFromRealm removes them. Stored objects are the very instances
// handed in, so callers that change a found object inside a transaction change the stored one, as
// with Realm's managed objects. As in Realm, writes need an open write transaction, an instance
// belongs to one thread and a thread has one transaction at a time.
// getTable, createObjectInternal and getSchema are here only for the generated ProductModel proxy.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * In this stub commitTransaction only clears the flag, whereas Realm also persists the changes and
 * notifies change listeners.
 */
public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();
    /** The @PrimaryKey field of each model class, or null when it has none. */
    private static final Map<Class<?>, Field> primaryKeys = new HashMap<>();

    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** One instance per thread and configuration, as Realm caches them. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = threadInstance.get();
        if (realm == null || realm.configuration != configuration) {
            realm = new Realm(configuration);
            threadInstance.set(realm);
        }
        return realm;
    }

    public void beginTransaction() {
        checkThread();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkThread();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkThread();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Adds the object; one already stored is returned as it is. A class with a primary key takes
     * no second object with an equal key.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        // The ImportFlag arguments are ignored here. A repeated primary key throws
        // IllegalArgumentException here, where Realm throws RealmPrimaryKeyConstraintException.
        checkWrite(object);
        synchronized (configuration.store) {
            List<Object> objects = configuration.objectsOf(object.getClass());
            if (indexOfInstance(objects, object) >= 0) {
                return object;
            }
            Field key = primaryKeyOf(object.getClass());
            if (key != null && indexOfKey(objects, key, keyValue(key, object)) >= 0) {
                throw new IllegalArgumentException("Primary key value already exists: "
                        + keyValue(key, object) + " in " + object.getClass().getSimpleName());
            }
            objects.add(object);
        }
        return object;
    }

    /** Replaces the stored object with an equal primary key, or adds the object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        // The ImportFlag arguments are ignored here as well.
        checkWrite(object);
        Field key = primaryKeyOf(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        synchronized (configuration.store) {
            List<Object> objects = configuration.objectsOf(object.getClass());
            if (indexOfInstance(objects, object) >= 0) {
                return object;
            }
            int index = indexOfKey(objects, key, keyValue(key, object));
            if (index >= 0) {
                objects.set(index, object);
            } else {
                objects.add(object);
            }
        }
        return object;
    }

    /** A snapshot of the stored objects of one class. */
    <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        synchronized (configuration.store) {
            for (Object object : configuration.objectsOf(clazz)) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }

    void delete(List<? extends RealmModel> toDelete) {
        checkThread();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (configuration.store) {
            for (RealmModel object : toDelete) {
                List<Object> objects = configuration.objectsOf(object.getClass());
                int index = indexOfInstance(objects, object);
                if (index >= 0) {
                    objects.remove(index);
                }
            }
        }
    }

    @Override
    public RealmSchema getSchema() {
        // Always throws here, whereas Realm returns the schema of the open Realm.
        throw new UnsupportedOperationException("The in-memory Realm has no schema");
    }

    /**
     * Always throws here, whereas Realm returns the table behind the class; createObjectInternal
     * likewise throws instead of adding a row.
     */
    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue,
                                                 List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }

    private void checkThread() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException(
                    "Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkWrite(RealmModel object) {
        checkThread();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static int indexOfInstance(List<Object> objects, Object object) {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfKey(List<Object> objects, Field key, Object value) {
        for (int i = 0; i < objects.size(); i++) {
            if (Objects.equals(keyValue(key, objects.get(i)), value)) {
                return i;
            }
        }
        return -1;
    }

    private static Object keyValue(Field key, Object object) {
        try {
            return key.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyOf(Class<?> clazz) {
        synchronized (primaryKeys) {
            if (primaryKeys.containsKey(clazz)) {
                return primaryKeys.get(clazz);
            }
            Field found = null;
            for (Class<?> c = clazz; c != null && found == null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        field.setAccessible(true);
                        found = field;
                        break;
                    }
                }
            }
            primaryKeys.put(clazz, found);
            return found;
        }
    }
}
