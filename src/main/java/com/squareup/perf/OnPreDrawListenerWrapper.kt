/*
 * Turns a plain callback into a pre-draw listener and adds it to or removes it from a view tree
 * observer, filling the ViewTreeObserverListenerWrapper contract for pre-draw events.
 */
package com.squareup.perf

import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnPreDrawListener

internal class OnPreDrawListenerWrapper : ViewTreeObserverListenerWrapper<OnPreDrawListener> {
  /**
   * Each call builds a new listener, so the caller must keep the returned one and pass that same
   * object to removeListener.
   */
  override fun wrap(callback: () -> Unit): OnPreDrawListener {
    return OnPreDrawListener {
      callback()
      // Returning true lets the current drawing pass proceed.
      true
    }
  }

  override fun addListener(
    viewTreeObserver: ViewTreeObserver,
    listener: OnPreDrawListener
  ) {
    viewTreeObserver.addOnPreDrawListener(listener)
  }

  override fun removeListener(
    viewTreeObserver: ViewTreeObserver,
    listener: OnPreDrawListener
  ) {
    viewTreeObserver.removeOnPreDrawListener(listener)
  }
}
