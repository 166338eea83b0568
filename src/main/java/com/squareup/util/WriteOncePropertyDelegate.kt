package com.squareup.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that can be set once to a non-null value and then read thereafter.
 */
internal class WriteOncePropertyDelegate<T : Any> : ReadWriteProperty<Any?, T> {
  private var value: T? = null

  override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return checkNotNull(value) { "Property ${property.name} must be initialized before get." }
  }

  override operator fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T
  ) {
    // A second set throws even when the new value equals the stored one, since only null marks the
    // property as unset.
    check(this.value == null) { "Property ${property.name} has already been set." }
    this.value = value
  }
}
