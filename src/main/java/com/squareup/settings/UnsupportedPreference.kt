/*
 * Implements every Preference method by forwarding it to a delegate that the helper builds for the
 * Preference interface with the given message, so each call fails with that message instead of
 * touching storage.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.util.allMethodsThrowUnsupportedOperation
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/** A [Preference] whose methods all throw [UnsupportedOperationException]. */
class UnsupportedPreference<T : Any> @JvmOverloads constructor(message: String? = "") : Preference<T> {
  /**
   * The helper's result is cast to Preference<T> so each override below can forward to it while
   * keeping the element type.
   */
  private val delegate: Preference<T> =
    allMethodsThrowUnsupportedOperation(Preference::class.java, message) as Preference<T>

  override fun key(): String = delegate.key()

  override fun defaultValue(): T = delegate.defaultValue()

  override fun asObservable(): Observable<T> = delegate.asObservable()

  override fun get(): T = delegate.get()

  override fun set(value: T) = delegate.set(value)

  override fun asConsumer(): Consumer<in T> = delegate.asConsumer()

  override fun isSet(): Boolean = delegate.isSet()

  override fun delete() = delegate.delete()
}
