package com.squareup.util.rx2

import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Wraps the given [Disposable], but only keeps a [WeakReference] to it. Once the wrapped
 * disposable has been garbage collected, this reports itself as disposed.
 * This allows a disposable to be tied to something else (such as a `View`'s lifecycle) without
 * keeping it alive.
 */
internal class WeakDisposable(wrapped: Disposable) : Disposable {
  private val disposableRef = WeakReference(wrapped)

  override fun dispose() {
    disposableRef.get()?.dispose()
    // Cleared so isDisposed reports true after dispose, even if the wrapped disposable is still
    // reachable elsewhere.
    disposableRef.clear()
  }

  override fun isDisposed(): Boolean {
    // A cleared or collected reference counts as disposed.
    return disposableRef.get()?.isDisposed() ?: true
  }

}

/** Wraps this disposable in a [WeakDisposable]. */
internal fun Disposable.asWeakDisposable(): Disposable = WeakDisposable(this)
