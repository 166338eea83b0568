/*
 * Keeps one destroyer per activity, found by unwrapping a context down to its activity. The first
 * lookup for an activity registers an application-wide lifecycle callback that, once that activity
 * is destroyed, removes itself and the map entry and dismisses the dialogs still recorded. Dialogs
 * must go through show and dismiss for this record to be right.
 */
package com.squareup.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.squareup.util.ActivityLifecycleCallbacksAdapter;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shows the dialogs of an activity and dismisses those still up when the activity is destroyed,
 * so no dialog window outlives (and leaks) its activity.
 */
public final class DialogDestroyer {
  /**
   * Keys are held weakly, so the map keeps no activity alive.
   */
  private static final Map<Activity, DialogDestroyer> destroyers = new WeakHashMap<>();

  /**
   * Insertion-ordered, so dialogs are dismissed in the order they were shown, and a dialog shown
   * twice is held once.
   */
  private final Set<Dialog> dialogs = new LinkedHashSet<>();

  /** The destroyer of the activity that {@code context} belongs to. */
  public static DialogDestroyer get(Context context) {
    // The context must be an activity or wrap one; anything else fails the cast.
    while (!(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    Activity activity = (Activity) context;
    DialogDestroyer destroyer = destroyers.get(activity);
    if (destroyer == null) {
      // A separate local, because the callback below captures it and destroyer is reassigned.
      DialogDestroyer newDestroyer = new DialogDestroyer();
      destroyer = newDestroyer;
      destroyers.put(activity, destroyer);
      activity.getApplication().registerActivityLifecycleCallbacks(
          new ActivityLifecycleCallbacksAdapter() {
            @Override public void onActivityDestroyed(Activity destroyed) {
              // The callback hears of every activity in the application, so it ignores all but its
              // own.
              if (destroyed != activity) return;
              destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
              destroyers.remove(destroyed);
              // Dismissed directly rather than through dismiss(), so the set is not changed while
              // it is iterated; it is cleared afterward.
              for (Dialog dialog : newDestroyer.dialogs) {
                dialog.dismiss();
              }
              newDestroyer.dialogs.clear();
            }
          });
    }
    return destroyer;
  }

  public void show(Dialog dialog) {
    dialogs.add(dialog);
    dialog.show();
  }

  public void dismiss(Dialog dialog) {
    dialogs.remove(dialog);
    dialog.dismiss();
  }
}
