// Stand-in for React Native's ReactContextBaseJavaModule: a native module over the bridge's context.
package com.facebook.react.bridge;

import android.app.Activity;

/** A native module that keeps the bridge's context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }

  protected final Activity getCurrentActivity() {
    return reactContext.getCurrentActivity();
  }

  /** The bridge is going away (a reload or the host's end): the module lets go of what it holds. */
  public void onCatalystInstanceDestroy() {
  }
}
