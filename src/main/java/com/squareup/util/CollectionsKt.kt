package com.squareup.util

import java.util.Collections

/**
 * Like [List.last], but returns `emptyList()` instead of throwing when the
 * collection is empty.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<List<T>>.lastOrEmpty(): List<T> {
  // Returns the last inner list as is, not a flattened list.
  return if (isEmpty()) emptyList() else last()
}

inline fun <T> List<T>.firstOrNull(
  startingIndex: Int,
  predicate: (T) -> Boolean
): T? {
  // slice copies the tail into a new list. A start at or past the end gives an empty range and so
  // null, while a negative start throws.
  return slice(startingIndex until size).firstOrNull(predicate)
}

/**
 * If itself is empty or null, return null; otherwise return itself.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>?.nullIfEmpty(): List<T>? {
  return if (this == null || this.isEmpty()) null else this
}

/** Returns a read-only view of this list. */
fun <T> List<T>.toReadOnly(): List<T> {
  // This is a view, so later changes to the backing list still show through it.
  return Collections.unmodifiableList(this)
}

/** Returns a read-only view of this map. */
fun <K, V> Map<K, V>.toReadOnly(): Map<K, V> {
  return Collections.unmodifiableMap(this)
}

/**
 * Returns a list with any null or blank strings removed.
 */
fun Iterable<CharSequence?>.filterNotNullOrBlank() = filterNotNull().filterNot { it.isBlank() }

/**
 * Returns the first element in this collection of the type [E] or `null` if no such element is
 * found.
 *
 * The elements in the collection are iterated in the order that the [Iterator] returns them.
 * If there is no such instance, `null` is returned.
 *
 * Note that this method has O(n) time complexity.
 *
 * @param E the type of instance to include.
 */
inline fun <reified E> Collection<*>.firstInstanceOfOrNull(): E? {
  // Reified E lets the is-check run at runtime, and this return leaves the whole function, not
  // just the inlined lambda.
  forEach { if (it is E) return it }
  return null
}
