// Stand-in for io.realm.RealmSchema (Realm Java 10), only so the generated ProductModel proxy
// compiles: the in-memory Realm has no schema and never hands one out.
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {
    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
