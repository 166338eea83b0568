@file:JvmName("LocalsKt")

package com.squareup.ui.mosaic.core

/**
 * Wraps this as the parent of one added entry.
 */
fun <T : Any> Locals.withEntry(key: Key<T>, value: T): Locals = WithEntryLocals(this, key, value)

/**
 * This is a convenience method to streamline creation of complex locals that have a tree structure.
 * Given `this` as a parent, add any number of entries to a new [Locals].
 */
fun Locals.withEntries(block: AddingEntries.() -> Unit): Locals =
  MapLocals(this).apply(block)
