// Stand-in for React Native's ReactContext: the app's context with the activity in front.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The app's context as the bridge sees it, with the activity the bridge runs in, if any. */
public class ReactContext extends ContextWrapper {
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  /** Null while no activity of the bridge is resumed. */
  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /** The host tells the bridge when one of its activities comes to the front. */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onHostDestroy() {
    currentActivity = null;
  }
}
