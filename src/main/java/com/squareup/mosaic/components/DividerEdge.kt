/*
 * Packs a set of divider edges into Int bit flags, so union, removal, intersection and subset
 * tests are each a single bitwise operation.
 */
package com.squareup.mosaic.components

@JvmInline
value class DividerEdge private constructor(val value: Int) {
  operator fun plus(other: DividerEdge): DividerEdge {
    return DividerEdge(this.value or other.value)
  }

  operator fun minus(other: DividerEdge): DividerEdge {
    return DividerEdge(this.value.and(other.value.inv()))
  }

  infix fun intersect(other: DividerEdge): DividerEdge {
    return DividerEdge(value and other.value)
  }

  fun complement(): DividerEdge {
    // ALL is 15, so the complement of LEFT (1) is 14, which is TOP, RIGHT and BOTTOM.
    return ALL - this
  }

  operator fun contains(other: DividerEdge): Boolean {
    // NONE is contained in every set, since intersecting with 0 gives 0.
    return this intersect other == other
  }

  companion object {
    val NONE = DividerEdge(0)
    val LEFT = DividerEdge(1)
    val TOP = DividerEdge(2)
    val RIGHT = DividerEdge(4)
    val BOTTOM = DividerEdge(8)
    val ALL = (LEFT + TOP + RIGHT + BOTTOM)
  }
}
