package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Ids of views (or of the parent, id 0) on one [side], each with the margin to keep from that
 * side. Blocks hand these to each other to hook the next views on.
 */
interface IdsAndMargins {
  /** One of [ConstraintSet.TOP], [ConstraintSet.BOTTOM], [ConstraintSet.START], [ConstraintSet.END]... */
  val side: Int

  fun isEmpty(): Boolean

  /** The same ids with [delta] added to each margin. */
  fun withExtraMargin(delta: Int): IdsAndMargins

  fun forEach(block: (id: Int, margin: Int) -> Unit)

  /**
   * A single id standing for all of these: the id itself when there is one, else a barrier on
   * the outermost of them.
   */
  fun asIdAndMargin(context: UpdateContext): IdAndMargin

  /** The largest margin, 0 when empty. */
  val maxMargin: Int
    get() {
      var max = 0
      var first = true
      forEach { _, margin ->
        if (first || margin > max) max = margin
        first = false
      }
      return max
    }

  /**
   * Constrains each of these views' [side] to the side of [idAndMargin], keeping both margins. The
   * parent (id 0) is never constrained.
   */
  fun connectTo(
    idAndMargin: IdAndMargin,
    context: UpdateContext
  ) {
    forEach { id, margin ->
      if (id != ConstraintSet.PARENT_ID) {
        context.constraintSet.connectAndLog(
          id, side, idAndMargin.id, idAndMargin.side, margin + idAndMargin.margin
        )
      }
    }
  }
}
