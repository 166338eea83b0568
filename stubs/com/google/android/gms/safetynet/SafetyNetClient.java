package com.google.android.gms.safetynet;

import android.content.Context;

/** Stand-in for Google Play Services' SafetyNet client: the device check bound to an app's context. */
public class SafetyNetClient {
  private final Context context;

  SafetyNetClient(Context context) {
    this.context = context.getApplicationContext();
  }

  public Context getApplicationContext() {
    return context;
  }
}
