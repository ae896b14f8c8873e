/*
 * Stand-in for Realm's @PrimaryKey (io.realm.annotations). Realm is served but needs its bytecode
 * transformer and a native library, so it cannot run on the JVM; see io.realm.Realm.
 * The in-memory store reads this annotation by reflection to key stored objects.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
