/*
 * Stand-in for Realm's RealmChangeListener (io.realm). Realm cannot run on the JVM; see
 * io.realm.Realm. RealmResults calls it after a commit that wrote its class.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
