package com.squareup.util.rx2

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Listens for changes at [contentUri]. Emits [Unit] right away and then once for every change.
 * The observer is unregistered when the subscription is cancelled.
 *
 * @param notifyForDescendants Also notify for changes to descendants of
 * [contentUri]. See [ContentResolver.registerContentObserver] for more
 * information.
 */
fun ContentResolver.listenForChanges(
  contentUri: Uri,
  notifyForDescendants: Boolean = true,
  backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST
): Flowable<Unit> {
  // LATEST keeps only the newest pending Unit when the subscriber lags. Each Unit only signals
  // that something changed.
  return Flowable.create({ emitter ->
    val handler = Handler(Looper.getMainLooper())
    val observer = object : ContentObserver(handler) {
      override fun onChange(selfChange: Boolean) = emitter.onNext(Unit)
      // Both onChange overloads emit directly, so a change reported through either one is emitted
      // once.
      override fun onChange(
        selfChange: Boolean,
        uri: Uri?
      ) = emitter.onNext(Unit)
    }
    // Unregistering on cancel stops the resolver from holding the observer after the subscriber
    // leaves.
    emitter.setCancellable {
      unregisterContentObserver(observer)
    }
    registerContentObserver(
        contentUri, notifyForDescendants, observer
    )
  }, backpressureStrategy)
      .startWith(Unit)
}
