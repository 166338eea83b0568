/*
 * Helpers that skip view updates when a bound value equals the previous one.
 */
package com.squareup.mosaic.components

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

/**
 * Lambdas compare by identity, so a handler recreated on each bind replaces the listener every
 * time; equal handlers, including both null, leave it alone.
 */
fun View.setOnClickDebouncedIfChanged(oldHandler: (() -> Unit)?, newHandler: (() -> Unit)?) {
  val handler = newHandler
  if (oldHandler != handler) {
    if (handler != null) {
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          handler()
        }
      })
    } else {
      setOnClickListener(null)
    }
  }
}

/**
 * Runs block with newValue only when it differs from oldValue by equals.
 */
fun <T> ifChanged(oldValue: T, newValue: T, block: (value: T) -> Unit) {
  if (oldValue != newValue) {
    block(newValue)
  }
}
