package com.squareup.jvm.util

import com.squareup.util.Unique

import java.util.UUID

/**
 * Generates a new unique identifier.
 */
internal object DefaultUnique : Unique {
  /**
   * Each call returns a new random UUID string, so values are not ordered.
   */
  override fun generate(): String = UUID.randomUUID().toString()
}
