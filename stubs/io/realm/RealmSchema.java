/*
 * Stand-in for Realm's RealmSchema (io.realm): the stored classes by name. Realm cannot run on the
 * JVM; see io.realm.Realm. The store enters each model class under its simple name when the class
 * is first used; migrations can add and change classes.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
