package com.squareup.ui.blueprint

/**
 * Any number of ids on one [side], each with its margin.
 */
class IdAndMarginCollection(
  override val side: Int
) : IdsAndMargins {
  private val ids = mutableListOf<Int>()
  private val margins = mutableListOf<Int>()

  /** Starts with one id. */
  constructor(
    side: Int,
    id: Int,
    margin: Int
  ) : this(side) {
    add(id, margin)
  }

  val isNotEmpty: Boolean
    get() = ids.isNotEmpty()

  override fun isEmpty(): Boolean = ids.isEmpty()

  fun add(
    id: Int,
    margin: Int
  ) {
    ids += id
    margins += margin
  }

  /** Adds every id of [other], which must be on the same side. */
  operator fun plusAssign(other: IdsAndMargins) {
    require(other.isEmpty() || other.side == side) {
      "Cannot add ids of side ${getSideName(other.side)} to ids of side ${getSideName(side)}."
    }
    other.forEach { id, margin -> add(id, margin) }
  }

  override fun withExtraMargin(delta: Int): IdAndMarginCollection =
    IdAndMarginCollection(side).also { copy ->
      forEach { id, margin -> copy.add(id, margin + delta) }
    }

  override fun forEach(block: (id: Int, margin: Int) -> Unit) {
    for (i in ids.indices) block(ids[i], margins[i])
  }

  override fun asIdAndMargin(context: UpdateContext): IdAndMargin {
    check(ids.isNotEmpty()) { "No id on side ${getSideName(side)} to hook to." }
    if (ids.size == 1) return IdAndMargin(ids[0], side, margins[0])

    // The barrier follows the outermost view. A margin it can't carry for all of them is carried
    // by a helper view on that view's side.
    val sameMargin = margins.all { it == margins[0] }
    val referenced = ids.indices.map { i ->
      if (sameMargin || margins[i] == 0) {
        ids[i]
      } else {
        IdAndMargin(ids[i], side, margins[i]).extendedByHelper(context)
      }
    }
    val barrier = context.createBarrier(side, referenced.toIntArray())
    return IdAndMargin(barrier, side, if (sameMargin) margins[0] else 0)
  }

  override fun toString(): String {
    val items = ids.indices.joinToString { "${ids[it]}(${margins[it]})" }
    return "IdAndMarginCollection(${getSideName(side)}: $items)"
  }
}

/** A helper view reaching [IdAndMargin.margin] past the side of the view. */
private fun IdAndMargin.extendedByHelper(context: UpdateContext): Int {
  val helper = context.generateViewId()
  context.createView(helper)
  constrainHelperViewSize(context.constraintSet, helper, side, margin)
  context.constraintSet.connectAndLog(helper, getOppositeSide(side), id, side, 0)
  return helper
}
