// Stand-in for React Native's ReactApplicationContext: the bridge's context over the application.
package com.facebook.react.bridge;

import android.content.Context;

/** The bridge's context over the application context. */
public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
