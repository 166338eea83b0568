// Stand-in for React Native's WritableArray: a JavaScript array built by native code.
package com.facebook.react.bridge;

/** A JavaScript array that native code fills in. */
public interface WritableArray extends ReadableArray {
  void pushInt(int value);

  void pushString(String value);

  void pushMap(WritableMap value);
}
