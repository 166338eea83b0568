package com.squareup.util

/**
 * Compares objects field by field: the first field that differs decides the result.
 *
 * `ComparisonChain.start().compare(a.time, b.time).compareWithNull(a.id, b.id).result()`
 */
class ComparisonChain private constructor(private val result: Int) {
  fun <T : Comparable<T>> compare(left: T, right: T): ComparisonChain =
    if (result != 0) this else ComparisonChain(left.compareTo(right))

  /** Like [compare], where null sorts before any value. */
  fun <T : Comparable<T>> compareWithNull(left: T?, right: T?): ComparisonChain =
    if (result != 0) this else ComparisonChain(com.squareup.util.compare(left, right))

  /** Negative, zero or positive, as [Comparator.compare] returns. */
  fun result(): Int = result

  companion object {
    private val EQUAL = ComparisonChain(0)

    @JvmStatic fun start(): ComparisonChain = EQUAL
  }
}
