package com.facebook.react.bridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for React Native's bridge class ReadableMap: the read-only map of arguments JavaScript
 * passes to a native module, here backed by a plain Java map.
 */
public class ReadableMap {

    private final Map<String, Object> values;

    public ReadableMap(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }
}
