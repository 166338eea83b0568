// Stand-in for React Native's WritableMap: a JavaScript object built by native code.
package com.facebook.react.bridge;

/** A JavaScript object that native code fills in. */
public interface WritableMap extends ReadableMap {
  void putNull(String key);

  void putBoolean(String key, boolean value);

  void putDouble(String key, double value);

  void putInt(String key, int value);

  void putString(String key, String value);

  void putArray(String key, WritableArray value);

  void putMap(String key, WritableMap value);
}
