/*
 * Lets one property stand in for another through a bound property reference. Every read, and for
 * the mutable kind every write, goes straight to the referenced property, so the alias never holds
 * a value of its own.
 */
package com.squareup.util

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/** Reads [delegate] on every read. */
internal class AliasedPropertyDelegate<T>(
  private val delegate: KProperty0<T>
) : ReadOnlyProperty<Any?, T> {
  /**
   * thisRef and property are ignored. With other::count as the delegate, once count changes from 1
   * to 2 the alias reads 2.
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.get()
}

/** Reads and writes [delegate] on every read and write. */
internal class AliasedMutablePropertyDelegate<T>(
  private val delegate: KMutableProperty0<T>
) : ReadWriteProperty<Any?, T> {
  override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.get()

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegate.set(value)
}
