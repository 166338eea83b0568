/*
 * Overloads for each RxJava 2 source type subscribe with only the success-path callback, then pass
 * the returned Disposable to disposeOnDetach for the given view and hand it back so the caller can
 * still dispose it earlier.
 */
package com.squareup.util

import android.view.View
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes to [this] with the given [onNext] lambda and disposes the subscription
 * when [view] is detached.
 */
fun <T : Any> Observable<T>.subscribeWith(
  view: View,
  onNext: (T) -> Unit = {}
): Disposable = subscribe(onNext).apply { disposeOnDetach(view) }

/**
 * A Maybe that completes without a value never calls onSuccess.
 */
fun <T : Any> Maybe<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe(onSuccess).apply { disposeOnDetach(view) }

fun <T : Any> Single<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable = subscribe(onSuccess).apply { disposeOnDetach(view) }

fun Completable.subscribeWith(
  view: View,
  onComplete: () -> Unit = {}
): Disposable = subscribe(onComplete).also { it.disposeOnDetach(view) }
