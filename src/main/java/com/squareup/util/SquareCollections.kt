package com.squareup.util

object SquareCollections {
  /** Tells whether an item belongs to a target, such as an order item to a printer station. */
  fun interface Classifier<T, I> {
    fun classContains(target: T, item: I): Boolean
  }

  @JvmStatic fun isNullOrEmpty(collection: Collection<*>?): Boolean =
    collection == null || collection.isEmpty()

  @JvmStatic fun <T> emptyIfNull(list: List<T>?): List<T> = list ?: emptyList()

  /** A set of the items, in their order. */
  @SafeVarargs
  @JvmStatic fun <T> asSet(vararg items: T): Set<T> = linkedSetOf(*items)

  /** The items that [classifier] puts with any of [targets], in their order. */
  @JvmStatic fun <T, I> classify(
    targets: Collection<T>,
    items: List<I>,
    classifier: Classifier<T, I>
  ): List<I> = items.filter { item -> targets.any { classifier.classContains(it, item) } }
}
