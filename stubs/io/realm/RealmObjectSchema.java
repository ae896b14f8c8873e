/*
 * Stand-in for Realm's RealmObjectSchema (io.realm): the fields of one stored class, whether each
 * is required (may not hold null), and its primary key. Realm cannot run on the JVM; see
 * io.realm.Realm. A field of a primitive type is required.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();
    private final Map<String, Boolean> requiredFields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldType == null) {
            throw new IllegalArgumentException("Non-null 'fieldType' required.");
        }
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // Any field type is accepted here, whereas Realm throws IllegalArgumentException for a
        // type it cannot store.
        fieldTypes.put(fieldName, fieldType);
        requiredFields.put(fieldName, fieldType.isPrimitive());
        return this;
    }

    public synchronized RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public synchronized boolean isRequired(String fieldName) {
        checkFieldExists(fieldName);
        return requiredFields.get(fieldName);
    }

    public synchronized RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkFieldExists(fieldName);
        if (!required && fieldTypes.get(fieldName).isPrimitive()) {
            throw new IllegalArgumentException("The primitive field '" + fieldName + "' is always required.");
        }
        requiredFields.put(fieldName, required);
        return this;
    }

    private void checkFieldExists(String fieldName) {
        if (!fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
