package com.squareup.ui.market.core

/**
 * Holds a value that can be set before anyone listens to it: the listener set with [setOnChanged]
 * gets the current value at once, then each new one.
 */
class ValueCarrier<T>(initialValue: T) {
  private var onChanged: ((T) -> Unit)? = null

  var value: T = initialValue
    set(newValue) {
      if (field == newValue) return
      field = newValue
      onChanged?.invoke(newValue)
    }

  /** Replaces the listener, and calls the new one with the current value. */
  fun setOnChanged(listener: (T) -> Unit) {
    onChanged = listener
    listener(value)
  }
}

fun <T> valueCarrierOf(initialValue: T): ValueCarrier<T> = ValueCarrier(initialValue)
