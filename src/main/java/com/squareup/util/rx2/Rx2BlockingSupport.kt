package com.squareup.util.rx2

import io.reactivex.Observable

/**
 * **Discouraged**: Reactive streams were meant to be used entirely asynchronously.
 *
 * Throws [NoSuchElementException] if [source] has no value available right away.
 */
@Deprecated("Write properly reactive code instead.")
fun <T> getValueOrThrow(source: Observable<T>): T {
  return getValueOrProvideDefault(source) { throw NoSuchElementException() }
}

/**
 * **Discouraged**: Reactive streams were meant to be used entirely asynchronously.
 *
 * Returns the value emitted by [source] right away if any, otherwise returns [defaultValue].
 */
@Deprecated("Write properly reactive code instead.")
fun <T> getValueOrDefault(
  source: Observable<T>,
  defaultValue: T
): T = getValueOrProvideDefault(source) {
  defaultValue
}

/**
 * **Discouraged**: Reactive streams were meant to be used entirely asynchronously.
 *
 * Returns the value emitted by [source] right away if any, otherwise returns the value provided
 * by [defaultValueProvider].
 */
fun <T> getValueOrProvideDefault(
  source: Observable<T>,
  defaultValueProvider: () -> T
): T {
  // ambWith mirrors whichever source signals first. The marker from just() arrives at once on
  // subscribe, so source wins only if it emits synchronously while being subscribed. The Any cast
  // lets the marker share the stream, and the marker is matched by identity.
  @Suppress("UNCHECKED_CAST")
  return (source as Observable<Any>)
      .ambWith(NO_ITEM_AVAILABLE_OBSERVABLE)
      .map { if (it === NoItemAvailable) defaultValueProvider() else it }
      .blockingFirst() as T
}

/**
 * One shared cold instance, which re-emits the marker to every subscriber.
 */
private val NO_ITEM_AVAILABLE_OBSERVABLE = Observable.just(NoItemAvailable)

/** Stands in the stream for "the source had no value yet". */
private object NoItemAvailable

/** The helpers above in the static form: `Rx2BlockingSupport.getValueOrDefault(source, 0)`. */
object Rx2BlockingSupport {
  @Suppress("DEPRECATION")
  @JvmStatic fun <T> getValueOrThrow(source: Observable<T>): T =
    com.squareup.util.rx2.getValueOrThrow(source)

  @Suppress("DEPRECATION")
  @JvmStatic fun <T> getValueOrDefault(source: Observable<T>, defaultValue: T): T =
    com.squareup.util.rx2.getValueOrDefault(source, defaultValue)

  @JvmStatic fun <T> getValueOrProvideDefault(source: Observable<T>, defaultValueProvider: () -> T): T =
    com.squareup.util.rx2.getValueOrProvideDefault(source, defaultValueProvider)
}
