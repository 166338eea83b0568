package com.squareup.debounce

import android.view.View

/**
 * Sets a click listener that passes [listener] only the clicks that [Debouncers] lets through.
 * Replaces any click listener already set on this view.
 */
fun <T : View> T.onClickDebounced(listener: (T) -> Unit) {
  setOnClickListener(Debouncers.debounceRunnable { listener(this) })
}
