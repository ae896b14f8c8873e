/*
 * Stand-in for Realm's Sort (io.realm). Realm cannot run on the JVM; see io.realm.Realm.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
