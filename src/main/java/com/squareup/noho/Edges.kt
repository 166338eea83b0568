package com.squareup.noho

import androidx.annotation.IntDef

/**
 * A bit set of the edges of a view: [LEFT], [TOP], [RIGHT] and [BOTTOM].
 */
@IntDef(flag = true, value = [Edges.LEFT, Edges.TOP, Edges.RIGHT, Edges.BOTTOM])
@Retention(AnnotationRetention.SOURCE)
annotation class Edges {
  companion object {
    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8
    const val ALL = LEFT or TOP or RIGHT or BOTTOM

    /** True when [edges] has every bit of [edge]. */
    @JvmStatic
    fun hasEdge(
      @Edges edges: Int,
      @Edges edge: Int
    ): Boolean = edges and edge == edge
  }
}
