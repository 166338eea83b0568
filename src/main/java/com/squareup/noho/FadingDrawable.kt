package com.squareup.noho

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/** Shows [start] until [fadeTo] cross-fades it into another drawable. */
class FadingDrawable(start: Drawable) : TransitionDrawable(arrayOf(start, start)) {
  init {
    isCrossFadeEnabled = true
  }

  /** Cross-fades to [end] over [durationMs]; shows it at once when that is not positive. */
  fun fadeTo(end: Drawable, durationMs: Int) {
    setDrawable(1, end)
    if (durationMs > 0) startTransition(durationMs) else setDrawable(0, end)
  }
}
