package com.squareup.ui.blueprint

/**
 * ID to connect to with a margin.
 */
data class IdAndMargin(
  val id: Int,
  override val side: Int,
  val margin: Int
) : IdsAndMargins {
  /**
   * A single id is never empty.
   */
  private val isEmpty = false

  init {
    // An invalid side fails at construction.
    if (!isAValidSide(side)) {
      throw IllegalArgumentException("Side: $side is not valid.")
    }
  }

  override fun isEmpty(): Boolean {
    return isEmpty
  }

  override fun withExtraMargin(delta: Int): IdAndMargin {
    return IdAndMargin(id, side, margin + delta)
  }

  override fun forEach(block: (id: Int, margin: Int) -> Unit) {
    block(id, margin)
  }

  /**
   * Moves ".margin" from "this" to the "dependentIds".
   *
   * It involves an extra view if some dependent id has a margin smaller than this one.
   *
   * @param dependentIds – ids which we are aligning for.
   */
  fun hookForTheSameSide(context: UpdateContext, dependentIds: IdsAndMargins): IdAndMargin {
    if (side != dependentIds.side) {
      throw IllegalArgumentException("Cannot `hookForTheSameSide` if dependents are not the same side.")
    }
    if (0 == margin) {
      return this
    }
    var canSubtractMargin = true
    // An empty dependentIds leaves this true.
    dependentIds.forEach { _, m -> if (m < margin) {
      canSubtractMargin = false
    } }

    // Every dependent margin is at least this margin, so the same id with the margin negated is
    // enough, e.g. 8 becomes -8.
    if (canSubtractMargin) {
      return IdAndMargin(id, side, -margin)
    } else {
      // Otherwise a new helper view sized to this margin and pinned to id's side carries the
      // margin, and the returned anchor has margin 0.
      val prev = context.generateViewId()
      context.createView(prev)
      constrainHelperViewSize(context.constraintSet, prev, side, margin)
      context.constraintSet.connectAndLog(prev, getOppositeSide(side), id, side, 0)
      return IdAndMargin(prev, side, 0)
    }
  }

  override fun toString(): String {
    return "IdAndMargin(${getSideName(side)}-$id($margin))"
  }

  /**
   * Returns this id as is.
   */
  override fun asIdAndMargin(context: UpdateContext) = this
}
