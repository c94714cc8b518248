// Stand-in for io.realm.internal.UncheckedRow (Realm Java 10), only so the generated ProductModel
// proxy compiles; the in-memory Realm never creates rows.
package io.realm.internal;

public abstract class UncheckedRow implements Row {

    private UncheckedRow() {
    }
}
