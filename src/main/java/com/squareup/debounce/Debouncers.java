package com.squareup.debounce;

import android.view.View;
import android.widget.AdapterView;

/**
 * Lets one user action through at a time. The first action that asks gets to run; every other
 * action asking before the main thread's message queue has moved on (a double tap, two buttons
 * tapped together) is dropped. The flag is shared, so an accepted action blocks every view.
 */
public final class Debouncers {
  private static volatile boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = () -> enabled = true;

  private Debouncers() {
  }

  /**
   * Returns true if the caller may perform its action now, and then refuses every other caller
   * until a later pass of {@code view}'s message queue.
   */
  public static boolean attemptPerform(View view) {
    if (!enabled) return false;
    enabled = false;
    view.post(ENABLE_AGAIN);
    return true;
  }

  /** A click listener that passes only the clicks that {@link #attemptPerform} lets through. */
  public static DebouncedOnClickListener debounce(View.OnClickListener listener) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        listener.onClick(view);
      }
    };
  }

  /** As {@link #debounce}, for an action that does not need the clicked view. */
  public static DebouncedOnClickListener debounceRunnable(Runnable runnable) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        runnable.run();
      }
    };
  }

  /** An item click listener that passes only the clicks that {@link #attemptPerform} lets through. */
  public static AdapterView.OnItemClickListener debounceItemClick(
      AdapterView.OnItemClickListener listener) {
    return (parent, view, position, id) -> {
      if (attemptPerform(view)) {
        listener.onItemClick(parent, view, position, id);
      }
    };
  }
}
