// Stand-in for React Native's ReadableArray: a JavaScript array handed to native code.
package com.facebook.react.bridge;

/** A JavaScript array read by native code. */
public interface ReadableArray {
  int size();

  int getInt(int index);

  String getString(int index);
}
