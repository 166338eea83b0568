// Stand-in for React Native's JavaOnlyArray: a JavaScript array held in Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** A list of JavaScript values held in Java: numbers as doubles, strings, maps. */
public class JavaOnlyArray implements WritableArray {
  private final List<Object> values = new ArrayList<>();

  /** Builds an array from its values. */
  public static JavaOnlyArray of(Object... values) {
    JavaOnlyArray array = new JavaOnlyArray();
    for (Object value : values) {
      array.values.add(value instanceof Number ? ((Number) value).doubleValue() : value);
    }
    return array;
  }

  @Override public int size() {
    return values.size();
  }

  @Override public int getInt(int index) {
    return ((Number) values.get(index)).intValue();
  }

  @Override public String getString(int index) {
    return (String) values.get(index);
  }

  @Override public void pushInt(int value) {
    values.add((double) value);
  }

  @Override public void pushString(String value) {
    values.add(value);
  }

  @Override public void pushMap(WritableMap value) {
    values.add(value);
  }

  @Override public String toString() {
    return values.toString();
  }
}
