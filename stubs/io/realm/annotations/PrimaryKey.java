// Stand-in for io.realm.annotations.PrimaryKey (Realm Java 10): marks the field by which
// Realm.copyToRealmOrUpdate finds the stored object to replace. Kept at run time, because the
// in-memory Realm reads it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
