package com.squareup.ui.mosaic.core

/**
 * Contextual data whose values are looked up by [Key] with [get].
 */
interface Locals {
  operator fun <T : Any> get(key: Key<T>): T

  companion object {
    /** Holds no entries; every lookup fails. */
    val EMPTY: Locals = object : Locals {
      override fun <T : Any> get(key: Key<T>): T {
        // Lookups on EMPTY always throw, so a missing key fails at the end of any parent chain.
        throw IllegalStateException("Key $key not found in locals.")
      }
    }
  }
}
