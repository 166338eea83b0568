// Stand-in for React Native's UiThreadUtil: runs work on the app's main thread.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread. */
public final class UiThreadUtil {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private UiThreadUtil() {
  }

  public static boolean isOnUiThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  /** Runs at once when already on the main thread, else posts it there. */
  public static void runOnUiThread(Runnable runnable) {
    if (isOnUiThread()) {
      runnable.run();
    } else {
      MAIN.post(runnable);
    }
  }
}
