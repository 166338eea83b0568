// Stand-in for React Native's Promise: the JavaScript promise a native method settles.
package com.facebook.react.bridge;

/** The JavaScript promise of a native method call, settled once. */
public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);

  void reject(String code, String message, WritableMap userInfo);
}
