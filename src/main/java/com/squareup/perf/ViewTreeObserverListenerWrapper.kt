package com.squareup.perf

import android.view.View
import android.view.ViewTreeObserver

/** Makes a [ViewTreeObserver] listener of type [T] that calls back, and adds or removes it. */
internal interface ViewTreeObserverListenerWrapper<T : Any> {
  fun wrap(callback: () -> Unit): T

  fun addListener(viewTreeObserver: ViewTreeObserver, listener: T)

  fun removeListener(viewTreeObserver: ViewTreeObserver, listener: T)
}

/** Calls [block] with this view's tree observer once the view is attached, at once if it is. */
internal fun View.onViewTreeObserverReady(block: (ViewTreeObserver) -> Unit) {
  if (isAttachedToWindow) {
    block(viewTreeObserver)
    return
  }
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      view.removeOnAttachStateChangeListener(this)
      block(view.viewTreeObserver)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
  })
}
