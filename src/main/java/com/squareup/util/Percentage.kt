package com.squareup.util

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A percentage, held as the number of percent: 15% is 15, 2.75% is 2.75. [bigDecimalRate] gives
 * the fraction (0.15) that amounts are multiplied by.
 */
class Percentage private constructor(private val percent: BigDecimal) :
    Comparable<Percentage>, Serializable {

  val isPositive: Boolean
    get() = percent.signum() > 0

  /** The rate this percentage stands for: 15% gives 0.15. */
  fun bigDecimalRate(): BigDecimal = percent.movePointLeft(2)

  /** The number of percent as a double: 15% gives 15.0. */
  fun toDouble(): Double = percent.toDouble()

  override fun compareTo(other: Percentage): Int = percent.compareTo(other.percent)

  /** 15% and 15.00% are equal. */
  override fun equals(other: Any?): Boolean =
    other is Percentage && percent.compareTo(other.percent) == 0

  override fun hashCode(): Int = percent.stripTrailingZeros().hashCode()

  /** The plain number of percent, without a sign or trailing zeros: "15", "2.75". */
  override fun toString(): String {
    val stripped = percent.stripTrailingZeros()
    return (if (stripped.scale() < 0) stripped.setScale(0) else stripped).toPlainString()
  }

  companion object {
    private const val serialVersionUID = 1L

    /** Rates are kept to this many decimal places of percent. */
    private const val RATE_SCALE = 10

    @JvmField val ZERO = fromInt(0)
    @JvmField val FIFTEEN = fromInt(15)
    @JvmField val TWENTY = fromInt(20)
    @JvmField val TWENTY_FIVE = fromInt(25)
    @JvmField val ONE_HUNDRED = fromInt(100)

    @JvmStatic fun fromInt(percent: Int): Percentage = Percentage(BigDecimal.valueOf(percent.toLong()))

    @JvmStatic fun fromDouble(percent: Double): Percentage = Percentage(BigDecimal.valueOf(percent))

    @JvmStatic fun fromNullableDouble(percent: Double?): Percentage? = percent?.let { fromDouble(it) }

    /**
     * Parses a number of percent such as "15" or "12.5", with an optional trailing "%".
     *
     * @throws NumberFormatException when the string is not a number
     */
    @JvmStatic fun fromString(percent: String): Percentage =
      Percentage(BigDecimal(percent.trim().removeSuffix("%").trim()))

    /** 0.15 gives 15%. */
    @JvmStatic fun fromRate(rate: Double): Percentage =
      Percentage(
          BigDecimal.valueOf(rate).movePointRight(2).setScale(RATE_SCALE, RoundingMode.HALF_EVEN)
      )

    /** One basis point is a hundredth of a percent: 275 gives 2.75%. */
    @JvmStatic fun fromBasisPoints(basisPoints: Int): Percentage =
      Percentage(BigDecimal.valueOf(basisPoints.toLong(), 2))
  }
}
