package com.squareup.util.rx2

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}

inline fun <reified T : Any> Observable<*>.ofType(): Observable<T> {
  return ofType(T::class.java)
}

inline fun <reified T : Any> Flowable<*>.ofType(): Flowable<T> {
  return ofType(T::class.java)
}

fun <T, U> Observable<out T>.mapNotNull(func: (T) -> U?): Observable<U> {
  // concatMap keeps upstream order, and a null result emits nothing for that item.
  return concatMap { func.invoke(it)?.let { Observable.just(it) } ?: Observable.empty() }
}

fun <T, U> Maybe<out T>.mapNotNull(func: (T) -> U?): Maybe<U> {
  return flatMap { func.invoke(it)?.let { Maybe.just(it) } ?: Maybe.empty() }
}

fun <T, U> Single<out T>.mapNotNull(func: (T) -> U?): Maybe<U> {
  return flatMapMaybe { func.invoke(it)?.let { Maybe.just(it) } ?: Maybe.empty() }
}

/**
 * Only pass through an element if the [KClass] of the previous value and the current value are the same.
 * Useful for allowing sealed subclasses or its direct implementors to pass through, rather than the same exact instance.
 */
fun <T : Any> Observable<T>.distinctUntilTypeChanged(): Observable<T> {
  // Returning true marks the two values as equal, so an item of the same class as the previous one
  // is dropped.
  return distinctUntilChanged { previous, current -> previous::class == current::class }
}

/** Start with a lazily generated value. Uses [Observable.startWith] with [Observable.fromCallable] internally. */
fun <T> Observable<T>.startWithLazy(block: () -> T): Observable<T> {
  // fromCallable runs block again on each subscription, not once when this is called.
  return startWith(Observable.fromCallable(block))
}

/** Get the current value inside of [BehaviorRelay], or throw an error. */
fun <T : Any> BehaviorRelay<T>.requireValue(): T {
  return requireNotNull(value) {
    "The value inside of the relay was null"
  }
}

/**
 * Provides a sliding window of the last encountered values.
 * If you want to provide some initial values, chain this operation with [startWithArray] or [startWithIterable].
 */
fun <T : Any> Observable<T>.slidingWindow(windowSize: Int): Observable<List<T>> {
  require(windowSize > 1) { "The windowSize must be greater than 1." }

  // Scan without a seed emits the first list unchanged, so early windows are shorter. With
  // windowSize 3, items 1, 2, 3, 4 give [1], [1, 2], [1, 2, 3], [2, 3, 4].
  return map { listOf(it) }
    .scan { previousWindow, nextItem ->
      val newWindow = previousWindow + nextItem

      // Drop elements at the front so the window holds at most [windowSize] items.
      val amountOutOfBounds = newWindow.size - windowSize
      // Clamped at zero because the window stays below windowSize until enough items have arrived.
      val amountToRemove = amountOutOfBounds.coerceAtLeast(0)

      return@scan newWindow.drop(amountToRemove)
    }
}
