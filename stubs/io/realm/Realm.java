/*
 * Stand-in for Realm (io.realm), the object database the app keeps favourites, recently played
 * games and search history in. Realm is served but needs its bytecode transformer and an Android
 * native library, so it cannot run on the JVM. This stand-in keeps the objects in memory, one store
 * per RealmConfiguration, and answers the app's queries, transactions and change listeners.
 * Every instance of a configuration reads the same store, so each sees the latest commit.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and `Realm.setDefaultConfiguration()` first.");
        }
        // Each call gives a new instance that is not cached or bound to the calling thread, and no
        // later call checks the thread, whereas Realm keeps one counted instance per thread and
        // throws IllegalStateException when an instance is used from another thread.
        return new Realm(configuration.store());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> objectClass) {
        return new RealmQuery<>(this, objectClass);
    }

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        store.commit();
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    /** Unmanaged copies of the objects, with their values now; they stay readable after close. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            // Any object, managed or not, is copied here, field by field and shallowly. Realm
            // throws IllegalArgumentException for an object that is not managed and valid, and it
            // also copies linked objects.
            copies.add(store.copyOf(object));
        }
        return copies;
    }

    /** The store is shared by all instances, so this instance already sees every commit. */
    public void refresh() {
    }

    /**
     * Ends this instance: an open transaction is given up (its lock released) and the change
     * listeners of results read through this instance are dropped.
     */
    public void close() {
        if (inTransaction && store.writeLock.isHeldByCurrentThread()) {
            inTransaction = false;
            store.writeLock.unlock();
        }
        store.listenedResults.removeIf(results -> results.realm == this);
    }
}
