/*
 * Part of the Realm stand-in (io.realm): the in-memory store behind one RealmConfiguration. Realm is
 * served but needs its bytecode transformer and a native library, so it cannot run on the JVM.
 * Objects are kept per class, keyed by their @PrimaryKey field, and read by reflection.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    final RealmSchema schema = new RealmSchema();
    /** One writer at a time, as in Realm: beginTransaction blocks while another thread writes. */
    final ReentrantLock writeLock = new ReentrantLock();
    /** Results with change listeners; they are told about commits that wrote their class. */
    final List<RealmResults<?>> listenedResults = new CopyOnWriteArrayList<>();
    /** Classes written by the open transaction; only touched while holding writeLock. */
    private final Set<Class<?>> writtenClasses = new HashSet<>();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Ends the write transaction and tells the listened results whose class it wrote. */
    void commit() {
        checkInTransaction();
        Set<Class<?>> written = new HashSet<>(writtenClasses);
        writtenClasses.clear();
        writeLock.unlock();
        for (RealmResults<?> results : listenedResults) {
            if (written.contains(results.objectClass)) {
                results.notifyListeners();
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> all(Class<E> objectClass) {
        return new ArrayList<>((java.util.Collection<E>) table(objectClass).values());
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        checkInTransaction();
        Class<?> objectClass = object.getClass();
        writtenClasses.add(objectClass);
        if (object.realmStore == this) {
            return object;
        }
        Field key = primaryKeyField(objectClass);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + objectClass.getSimpleName());
        }
        LinkedHashMap<Object, RealmObject> table = table(objectClass);
        Object id = read(key, object);
        RealmObject managed = table.get(id);
        if (managed == null) {
            try {
                managed = (RealmObject) objectClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(objectClass.getName() + " needs a constructor without arguments", e);
            }
            managed.realmStore = this;
            table.put(id, managed);
        }
        // Fields are copied as they are, so a linked RealmObject or list stays the caller's
        // unmanaged instance. Realm also copies linked objects into the Realm.
        for (Field field : fields(objectClass)) {
            try {
                field.set(managed, field.get(object));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return (E) managed;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOf(E object) {
        try {
            RealmObject copy = object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a constructor without arguments", e);
        }
    }

    synchronized void remove(RealmObject object) {
        checkInTransaction();
        writtenClasses.add(object.getClass());
        table(object.getClass()).values().removeIf(stored -> stored == object);
        // Only the link to the store is cleared and the fields stay readable, whereas reading a
        // deleted Realm object throws IllegalStateException.
        object.realmStore = null;
    }

    /** The table of a class; its first use also enters the class in the schema. */
    private LinkedHashMap<Object, RealmObject> table(Class<?> objectClass) {
        LinkedHashMap<Object, RealmObject> table = tables.get(objectClass);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(objectClass, table);
            String className = objectClass.getSimpleName();
            // A class enters the schema only when it is first stored or queried, so the schema
            // starts empty. Realm's schema holds every model class as soon as the Realm opens.
            if (!schema.contains(className)) {
                RealmObjectSchema objectSchema = schema.create(className);
                for (Field field : fields(objectClass)) {
                    objectSchema.addField(field.getName(), field.getType());
                }
                Field key = primaryKeyField(objectClass);
                if (key != null) {
                    objectSchema.addPrimaryKey(key.getName());
                }
            }
        }
        return table;
    }

    /** The stored fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> objectClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = objectClass; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> objectClass, String name) {
        for (Field field : fields(objectClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + objectClass.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> objectClass) {
        for (Field field : fields(objectClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }
}
