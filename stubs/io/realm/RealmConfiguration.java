/*
 * Stand-in for Realm's RealmConfiguration (io.realm). Realm cannot run on the JVM; see
 * io.realm.Realm. Each configuration owns one in-memory store, made on first use. The store is
 * new in every process, and, as for a new Realm file, a new store gets no migration: the schema
 * version and migration are kept as given.
 */
package io.realm;

public class RealmConfiguration {

    private final long schemaVersion;
    private final RealmMigration migration;
    private RealmStore store;

    private RealmConfiguration(long schemaVersion, RealmMigration migration) {
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    synchronized RealmStore store() {
        // Each configuration object gets its own store, so two configurations built alike share no
        // data. Realm would open the same default file for both.
        if (store == null) {
            store = new RealmStore();
        }
        return store;
    }

    public static class Builder {

        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(schemaVersion, migration);
        }
    }
}
