// Stand-in for io.realm.internal.OsSharedRealm (Realm Java 10), only so the generated ProductModel
// proxy compiles; the in-memory Realm has no native Realm and no versions.
package io.realm.internal;

public final class OsSharedRealm {

    private OsSharedRealm() {
    }

    /**
     * Always throws here, whereas Realm returns the version.
     */
    public Object getVersionID() {
        throw new UnsupportedOperationException("The in-memory Realm has no versions");
    }
}
