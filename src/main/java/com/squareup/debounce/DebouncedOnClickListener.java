package com.squareup.debounce;

import android.view.View;

/** A click listener that drops clicks coming too soon after another action; see {@link Debouncers}. */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
  @Override public final void onClick(View view) {
    if (Debouncers.attemptPerform(view)) {
      doClick(view);
    }
  }

  /** Called for each click that gets through. */
  protected abstract void doClick(View view);
}
