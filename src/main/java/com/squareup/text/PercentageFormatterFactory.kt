/*
 * Builds percentage formatters bound to one locale through a provider that returns it; fraction
 * digits default to minimum 0, maximum 2.
 */
package com.squareup.text

import com.squareup.util.Percentage
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

public class PercentageFormatterFactory @Inject constructor() {
  public fun create(
    locale: Locale,
    minimumFractionDigits: Int? = 0,
    maximumFractionDigits: Int? = 2
  ): Formatter<Percentage> =
    PercentageFormatter(Provider<Locale> { locale }, minimumFractionDigits, maximumFractionDigits)
}
