/*
 * Stand-in for Urban Airship's CustomEvent (com.urbanairship.analytics), which is not served: a
 * named event with string properties.
 */
package com.urbanairship.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String name;
    private final Map<String, String> properties;

    private CustomEvent(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return name + " " + properties;
    }

    public static class Builder {
        private final String name;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder addProperty(String name, String value) {
            properties.put(name, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(name, new LinkedHashMap<>(properties));
        }
    }
}
