// Stand-in for React Native's JavaOnlyMap: a JavaScript object held in Java.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of JavaScript values held in Java: numbers as doubles, strings, booleans, maps, arrays. */
public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> values = new LinkedHashMap<>();

  /** Builds a map from key and value pairs. */
  public static JavaOnlyMap of(Object... keysAndValues) {
    JavaOnlyMap map = new JavaOnlyMap();
    // Here an odd count silently leaves out the last key; React Native's JavaOnlyMap throws
    // IllegalArgumentException for it.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      Object value = keysAndValues[i + 1];
      map.values.put((String) keysAndValues[i],
          value instanceof Number ? ((Number) value).doubleValue() : value);
    }
    return map;
  }

  @Override public boolean hasKey(String name) {
    return values.containsKey(name);
  }

  @Override public boolean isNull(String name) {
    return values.get(name) == null;
  }

  @Override public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  @Override public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  @Override public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  @Override public String getString(String name) {
    return (String) values.get(name);
  }

  @Override public ReadableArray getArray(String name) {
    return (ReadableArray) values.get(name);
  }

  @Override public ReadableMap getMap(String name) {
    return (ReadableMap) values.get(name);
  }

  @Override public void putNull(String key) {
    values.put(key, null);
  }

  @Override public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Override public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override public void putInt(String key, int value) {
    values.put(key, (double) value);
  }

  @Override public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override public void putArray(String key, WritableArray value) {
    values.put(key, value);
  }

  @Override public void putMap(String key, WritableMap value) {
    values.put(key, value);
  }

  /**
   * There is no equals here, so maps with the same entries are unequal, unlike React Native's
   * JavaOnlyMap, which compares entries.
   */
  @Override public String toString() {
    return values.toString();
  }
}
