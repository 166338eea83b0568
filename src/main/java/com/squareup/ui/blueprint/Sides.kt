@file:JvmName("Sides")

package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet

/** True for the sides a view can be hooked by. */
fun isAValidSide(side: Int): Boolean = when (side) {
  ConstraintSet.LEFT, ConstraintSet.RIGHT, ConstraintSet.TOP, ConstraintSet.BOTTOM,
  ConstraintSet.START, ConstraintSet.END -> true
  else -> false
}

fun getOppositeSide(side: Int): Int = when (side) {
  ConstraintSet.LEFT -> ConstraintSet.RIGHT
  ConstraintSet.RIGHT -> ConstraintSet.LEFT
  ConstraintSet.TOP -> ConstraintSet.BOTTOM
  ConstraintSet.BOTTOM -> ConstraintSet.TOP
  ConstraintSet.START -> ConstraintSet.END
  ConstraintSet.END -> ConstraintSet.START
  else -> throw IllegalArgumentException("Side: $side is not valid.")
}

fun getSideName(side: Int): String = when (side) {
  ConstraintSet.LEFT -> "LEFT"
  ConstraintSet.RIGHT -> "RIGHT"
  ConstraintSet.TOP -> "TOP"
  ConstraintSet.BOTTOM -> "BOTTOM"
  ConstraintSet.START -> "START"
  ConstraintSet.END -> "END"
  else -> "SIDE($side)"
}

private fun isVertical(side: Int) = side == ConstraintSet.TOP || side == ConstraintSet.BOTTOM

/**
 * Sizes the helper view [id] to [margin] across [side] (its height for top and bottom, its width
 * otherwise), so a view hooked to it keeps that distance.
 */
fun constrainHelperViewSize(
  constraintSet: ConstraintSet,
  id: Int,
  side: Int,
  margin: Int
) {
  if (isVertical(side)) {
    constraintSet.constrainHeight(id, margin)
    constraintSet.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
  } else {
    constraintSet.constrainWidth(id, margin)
    constraintSet.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
  }
}

/** The barrier direction that follows the outermost of several views' [side]. */
internal fun barrierDirection(side: Int): Int = when (side) {
  ConstraintSet.TOP -> androidx.constraintlayout.widget.Barrier.TOP
  ConstraintSet.BOTTOM -> androidx.constraintlayout.widget.Barrier.BOTTOM
  ConstraintSet.LEFT -> androidx.constraintlayout.widget.Barrier.LEFT
  ConstraintSet.RIGHT -> androidx.constraintlayout.widget.Barrier.RIGHT
  ConstraintSet.START -> androidx.constraintlayout.widget.Barrier.START
  else -> androidx.constraintlayout.widget.Barrier.END
}
