package com.squareup.ui.market.core.theming.theme.market.styles

import kotlin.math.roundToInt

/**
 * A fraction restricted to the range 0..1, e.g. a percentage.
 */
data class UnitFraction(
  val value: Float
) {
  // region constructors

  init {
    // Both bounds inclusive; 1.5f or NaN throws IllegalArgumentException at construction.
    require(value in VALID_RANGE) { "Factor should be in valid range $VALID_RANGE" }
  }

  // endregion

  // region operators

  operator fun times(value: Int): Int = (this.value * value).roundToInt()

  /**
   * Unlike the Int overload, no rounding: 0.25 times 3f gives 0.75f.
   */
  operator fun times(value: Float): Float = this.value * value

  // endregion

  // region companion

  companion object {
    private val VALID_RANGE: ClosedFloatingPointRange<Float> = 0f..1f

    val NONE = UnitFraction(value = 0f)

    val FULL = UnitFraction(value = 1f)
  }

  // endregion
}
