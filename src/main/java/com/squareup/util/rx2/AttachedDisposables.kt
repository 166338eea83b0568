package com.squareup.util.rx2

import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Tracks and auto-clears disposables based on this [View]'s attached-ness. Disposable factories
 * are recorded and invoked when the view gets attached to the window; the resulting disposables
 * are added to a [CompositeDisposable] which is cleared as soon as the view gets detached.
 */
internal class AttachedDisposables : View.OnAttachStateChangeListener {
  val disposable = CompositeDisposable()
  // Lazy 'cause we don't need this to be allocated unless there's disposables.
  private val disposableFactories by lazy { mutableListOf<() -> Disposable>() }

  /**
   * Tracks this disposable and ensures that it is cleared as soon as this [View] is detached from
   * the window.
   */
  operator fun plusAssign(disposableFactory: () -> Disposable) {
    disposableFactories += disposableFactory
  }

  override fun onViewAttachedToWindow(v: View) {
    // Factories run only on attach, so nothing is subscribed while detached. Clearing them
    // afterwards means each factory runs once, and a later reattach does not resubscribe.
    disposableFactories.forEach {
      disposable += it()
    }
    disposableFactories.clear()
  }

  override fun onViewDetachedFromWindow(v: View) {
    // clear() rather than dispose(), so the composite still accepts new disposables on a later
    // attach.
    disposable.clear()
  }

  /**
   * Also drops factories that have not run yet.
   */
  fun clearAllDisposables() {
    disposableFactories.clear()
    disposable.clear()
  }
}
