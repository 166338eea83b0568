package com.squareup.ui.internal.utils.debounce

import android.view.View

/**
 * Sets a click listener that only reacts to the first click it receives, and ignores all
 * subsequent clicks until the stack clears.
 */
fun <T : View> T.onClickDebounced(listener: (T) -> Unit) {
  // Each call replaces any click listener already set on this view.
  setOnClickListener(DebouncedOnClickListener(listener))
}

/**
 * Calls [listener] with the clicked view when [Debouncers] allows an action now, so a burst of
 * clicks performs once.
 */
class DebouncedOnClickListener<T : View>(
  private val listener: (T) -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    if (Debouncers.attemptPerform(view)) {
      @Suppress("UNCHECKED_CAST")
      listener(view as T)
    }
  }
}
