package com.google.android.gms.safetynet;

import android.content.Context;

/** Stand-in for Google Play Services' SafetyNet entry point. */
public final class SafetyNet {
  private SafetyNet() {
  }

  public static SafetyNetClient getClient(Context context) {
    return new SafetyNetClient(context);
  }
}
