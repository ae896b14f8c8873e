/*
 * Stand-in for Realm's RealmQuery (io.realm). Realm cannot run on the JVM; see io.realm.Realm.
 * Conditions are joined by AND; or() starts a new group, so a query matches an object when every
 * condition of any one group holds (AND binds tighter than OR).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Unlike Realm, which throws IllegalStateException when a query is built or run on a closed Realm
 * or on a thread other than the Realm's own, this stub checks neither the Realm's state nor the
 * calling thread.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> objectClass;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> objectClass) {
        this.realm = realm;
        this.objectClass = objectClass;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, fieldValue -> fieldValue != null && ((Number) fieldValue).longValue() > value);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = RealmStore.field(objectClass, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, objectClass, this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(objectClass, fieldName);
        groups.get(groups.size() - 1).add(object -> test.test(RealmStore.read(field, object)));
        return this;
    }

    /** Runs the query over the store as it is now. */
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E object : realm.store.all(objectClass)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        if (sortField != null) {
            Comparator<E> comparator = (first, second) -> compare(RealmStore.read(sortField, first), RealmStore.read(sortField, second));
            Collections.sort(found, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return found;
    }

    private boolean matches(E object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Nulls sort before every value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return ((Comparable) first).compareTo(second);
    }
}
