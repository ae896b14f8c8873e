/*
 * Stand-in for Realm's RealmResults (io.realm): the list a query found. Realm cannot run on the
 * JVM; see io.realm.Realm. The elements are the stored objects themselves. When a commit writes
 * the queried class, results that have change listeners run their query again and call the
 * listeners, on the looper of the thread that added each listener (or at once on a thread without
 * one).
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final Realm realm;
    final Class<E> objectClass;
    private final RealmQuery<E> query;
    private volatile List<E> items;
    private final List<Runnable> notifications = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, Class<E> objectClass, RealmQuery<E> query) {
        this.realm = realm;
        this.objectClass = objectClass;
        this.query = query;
        // The list is fixed when the query runs and is refreshed only when a change listener
        // fires. Realm's results update on their own on a looper thread.
        this.items = query.evaluate();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Iterates the results as they were when iteration began. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(items).iterator();
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> deleted = items;
        for (E object : deleted) {
            if (object.realmStore == realm.store) {
                realm.store.remove(object);
            }
        }
        items = new ArrayList<>();
        return !deleted.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        // On a thread without a looper the listener is still taken and later runs on the
        // committing thread, whereas Realm throws IllegalStateException when the listener is
        // added.
        Handler handler = looper != null ? new Handler(looper) : null;
        Runnable notification = () -> {
            items = query.evaluate();
            listener.onChange(this);
        };
        notifications.add(handler != null ? () -> handler.post(notification) : notification);
        if (realm.store.listenedResults.stream().noneMatch(results -> results == this)) {
            realm.store.listenedResults.add(this);
        }
    }

    void notifyListeners() {
        for (Runnable notification : notifications) {
            notification.run();
        }
    }
}
