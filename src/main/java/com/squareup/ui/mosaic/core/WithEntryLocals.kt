/*
 * Layers one key's value over parent locals, and other keys fall through to the parent.
 */
package com.squareup.ui.mosaic.core

internal class WithEntryLocals<T : Any>(
  private val parent: Locals,
  private val key: Key<T>,
  private val value: T
) : Locals {
  @Suppress("UNCHECKED_CAST")
  override fun <X : Any> get(key: Key<X>): X = if (this.key == key) value as X else parent[key]
}
