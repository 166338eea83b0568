/*
 * Presents a fixed value as a preference that cannot change: reads and the observable always yield
 * the constructor value, while writes and deletes are ignored and it never reports being set.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class StubPreference<T : Any>(private val value: T) : Preference<T> {
  override fun key(): String {
    return ""
  }

  override fun defaultValue(): T {
    return value
  }

  override fun asObservable(): Observable<T> {
    return Observable.just(defaultValue())
  }

  override fun get(): T {
    return defaultValue()
  }

  override fun set(value: T) {}
  override fun asConsumer(): Consumer<T> {
    return Consumer {}
  }

  override fun isSet(): Boolean {
    return false
  }

  override fun delete() {}
}
