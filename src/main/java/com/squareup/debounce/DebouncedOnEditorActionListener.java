package com.squareup.debounce;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * An editor action listener that drops actions coming too soon after another action; see
 * {@link Debouncers}. A dropped action counts as handled.
 */
public abstract class DebouncedOnEditorActionListener implements TextView.OnEditorActionListener {
  @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (Debouncers.attemptPerform(view)) {
      return doOnEditorAction(view, actionId, event);
    }
    return true;
  }

  /** Called for each action that gets through; returns whether the action was handled. */
  public abstract boolean doOnEditorAction(TextView view, int actionId, KeyEvent event);
}
