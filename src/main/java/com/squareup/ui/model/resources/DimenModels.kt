package com.squareup.ui.model.resources

import android.content.Context

/**
 * With a null receiver, the Int default is returned unchanged and is taken as already in pixels.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun DimenModel?.toOffsetOrDefault(
  context: Context,
  defaultValue: Int
): Int = this?.toOffset(context) ?: defaultValue

/**
 * The default model is resolved with the same context, just as the receiver would be.
 */
inline fun DimenModel?.toOffsetOrDefault(
  context: Context,
  defaultValue: DimenModel
): Int = (this ?: defaultValue).toOffset(context)

@Suppress("NOTHING_TO_INLINE")
inline fun DimenModel?.toSizeOrDefault(
  context: Context,
  defaultValue: Int
): Int = this?.toSize(context) ?: defaultValue

inline fun DimenModel?.toSizeOrDefault(
  context: Context,
  defaultValue: DimenModel
): Int = (this ?: defaultValue).toSize(context)

@Suppress("NOTHING_TO_INLINE")
inline fun DimenModel?.toFloatOrDefault(
  context: Context,
  defaultValue: Float
): Float = this?.toFloat(context) ?: defaultValue

inline fun DimenModel?.toFloatOrDefault(
  context: Context,
  defaultValue: DimenModel
): Float = (this ?: defaultValue).toFloat(context)

/**
 * Builds a [FixedFloatDimen] using a lambda where you get access to useful properties
 * to use for the calculation.
 *
 * Example:
 * ```
 * val result: FixedFloatDimen = calculateExact { 16.dp.float + 8.px.float }
 * ```
 */
inline fun Context.calculateExact(
  block: DimenCalculation.() -> Float
): FixedFloatDimen = DimenCalculation(this).run(block).px

/**
 * Builds a [FixedDimen] using a lambda where you get access to useful properties
 * to use for the calculation.
 *
 * Example:
 * ```
 * val result: FixedDimen = calculate { 16.dp.offset + 8.px.offset + 2.dp.offset }
 * ```
 */
inline fun Context.calculate(
  block: DimenCalculation.() -> Int
): FixedDimen = DimenCalculation(this).run(block).px

/**
 * Zero shares one PX instance in every unit, so 0.dp equals 0.px. Nonzero values keep their unit.
 */
val Int.px: FixedDimen
  get() {
    return if (this == 0) return ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.PX)
  }

val Int.dp: FixedDimen
  get() {
    return if (this == 0) return ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.DP)
  }

val Int.sp: FixedDimen
  get() {
    return if (this == 0) return ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.SP)
  }

private val ZERO_DIMEN = FixedDimen(0)

/**
 * Floats are always pixels and have no zero shortcut.
 */
val Float.px: FixedFloatDimen get() = FixedFloatDimen(this)
