@file:JvmName("BackingIdKt")

package com.squareup.checkout.v2.data.common.model

/**
 * Returns the non-nullable String value of [BackingId.Id] or throws [IllegalStateException].
 */
fun BackingId.requireValue(): String {
  // Exhaustive over the sealed class, so new subclasses must be handled here.
  return when (val id = this) {
    is BackingId.Id -> id.value
    is BackingId.UnknownId -> error("BackingId should be present")
  }
}
