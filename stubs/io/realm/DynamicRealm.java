/*
 * Stand-in for Realm's DynamicRealm (io.realm), the view of a Realm that migrations get. Realm
 * cannot run on the JVM; see io.realm.Realm. It reads and changes the schema of the in-memory
 * store of a configuration.
 */
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
