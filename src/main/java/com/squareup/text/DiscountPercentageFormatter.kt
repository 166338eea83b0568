package com.squareup.text

import com.squareup.util.Percentage
import java.util.Locale
import javax.inject.Provider

/**
 * Formats the percentage of a discount, keeping the precision that discounts are set up with: up
 * to three fraction digits, so "33.333%" stays as entered, and none for whole percentages.
 */
class DiscountPercentageFormatter(localeProvider: Provider<Locale>) : Formatter<Percentage> {
  private val formatter = PercentageFormatter(localeProvider, 0, 3)

  override fun format(value: Percentage?): CharSequence = formatter.format(value)
}
