// Stand-in for React Native's NativeModule: a native object JavaScript calls by name.
package com.facebook.react.bridge;

/** A native object whose methods JavaScript calls; JavaScript knows it by its name. */
public interface NativeModule {
  String getName();
}
