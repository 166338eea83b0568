/*
 * Builds unit fractions from percentages by dividing by 100, so 50 becomes 0.5 and values outside
 * 0..100 fail UnitFraction's range check.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

fun UnitFraction.Companion.fromPercentage(percentage: Float): UnitFraction = UnitFraction(percentage / 100F)

fun UnitFraction.Companion.fromPercentage(percentage: Int): UnitFraction = fromPercentage(percentage.toFloat())
