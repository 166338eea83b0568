/*
 * Ties a Disposable's lifetime either to a view staying attached to its window or to a
 * CompositeDisposable that disposes it later.
 */
package com.squareup.util

import android.view.View
import com.squareup.util.rx2.Rx2Views
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.disposeOnDetach(view: View) {
  // The view must already be attached, or check throws IllegalStateException.
  check(view.isAttachedToWindow) { "Expected view to already be attached to a window." }
  Rx2Views.disposeOnDetach(view) { this }
}

infix fun Disposable.addTo(container: CompositeDisposable) {
  container += this
}
