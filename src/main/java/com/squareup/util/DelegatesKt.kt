package com.squareup.util

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

fun <T : Any> writeOnce(): ReadWriteProperty<Any?, T> = WriteOncePropertyDelegate()

fun <T : Any?> observable(
  initialValue: T,
  onChange: () -> Unit
): ReadWriteProperty<Any?, T> {
  return object : ObservableProperty<T>(initialValue) {
    override fun afterChange(
      property: KProperty<*>,
      oldValue: T,
      newValue: T
    ) {
      // Runs after every assignment, even when the new value equals the old one.
      onChange()
    }
  }
}

/** Forwards to another val. Useful for providing an alternate name for a val. */
fun <T> alias(delegate: KProperty0<T>): ReadOnlyProperty<Any?, T> = AliasedPropertyDelegate(
    delegate
)

/**
 * Forwards to another var. Useful for providing an alternate name for a var.
 */
fun <T> alias(delegate: KMutableProperty0<T>): ReadWriteProperty<Any?, T> {
  // Every read and write goes straight to the target property.
  return AliasedMutablePropertyDelegate(delegate)
}
