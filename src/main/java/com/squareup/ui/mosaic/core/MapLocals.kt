/*
 * Layers mutable entries over a parent Locals: a key set here shadows the parent's value, and
 * missing keys fall through to the parent.
 */
package com.squareup.ui.mosaic.core

internal class MapLocals(
  private val parent: Locals,
  private val map: MutableMap<Key<*>, Any> = mutableMapOf()
) : Locals, AddingEntries {
  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> get(key: Key<T>): T = map.getOrElse(key) { parent[key] } as T

  fun <T : Any> set(key: Key<T>, value: T) {
    map[key] = value
  }

  override infix fun <T : Any> Key<T>.to(value: T) = set(this, value)
}
