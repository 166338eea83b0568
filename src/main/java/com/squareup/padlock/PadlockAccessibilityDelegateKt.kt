/*
 * Converts padlock keys to accessibility virtual view ids by enum ordinal, and back.
 */
@file:JvmName("PadlockAccessibilityDelegateKt")

package com.squareup.padlock

import com.squareup.padlock.Padlock.Key

fun Key.toVirtualViewId(): Int {
  return ordinal
}

internal fun Int.toKey(): Key {
  return Key.valueOf(this)
}
