/*
 * Stand-in for Realm's RealmMigration (io.realm). Realm cannot run on the JVM; see io.realm.Realm.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
