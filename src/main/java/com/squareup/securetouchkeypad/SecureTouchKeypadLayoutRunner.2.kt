package com.squareup.securetouchkeypad

import android.view.View
import io.reactivex.Observable

/**
 * The max number of filled stars we will display.
 */
private const val MAX_DISPLAYABLE_STARS = 12

/**
 * Emits each time this view's layout changes, and removes the listener when the
 * subscription is disposed.
 */
fun View.onLayoutChange(): Observable<Unit> {
  // Each subscriber registers its own listener on the view.
  return Observable.create { emitter ->
    val listener: View.OnLayoutChangeListener =
      View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> emitter.onNext(Unit) }
    addOnLayoutChangeListener(listener)
    // Without this, the view keeps the listener, and the emitter it captures, after disposal.
    emitter.setCancellable { removeOnLayoutChangeListener(listener) }
  }
}
