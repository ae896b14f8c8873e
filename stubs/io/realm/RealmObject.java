/*
 * Stand-in for Realm's RealmObject (io.realm), the base class of the app's stored models. Realm is
 * served but needs its bytecode transformer and a native library, so it cannot run on the JVM; see
 * io.realm.Realm. A managed object is the instance kept in the in-memory store, so writes to its
 * fields are seen by every later query.
 */
package io.realm;

public abstract class RealmObject {

    /** The store that holds this object, or null while it is unmanaged or after deletion. */
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("This object is not stored in a Realm, so it cannot be deleted.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
