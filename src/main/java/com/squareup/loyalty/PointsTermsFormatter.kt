package com.squareup.loyalty

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs

/**
 * Formatter for adding "points" terminology to amounts.
 */
class PointsTermsFormatter(
  private val locale: Locale,
  private val res: Res,
  private val singular: String,
  private val plural: String
) {

  /**
   * Both terms are read once, when the formatter is built, so later settings changes are not seen.
   * This fails if pointsTerms() throws.
   */
  @Inject constructor(
    loyaltySettings: LoyaltySettings,
    localeProvider: Provider<Locale>,
    res: Res
  ) : this(
      localeProvider.get(),
      res,
      loyaltySettings.pointsTerms().singular,
      loyaltySettings.pointsTerms().plural
  )

  /**
   * Formats a number
   */
  fun formatNumber(
    points: Number,
    overrideLocale: Locale = locale
  ): String {
    // Uses locale-specific grouping and decimals. For example, 1234 formats as "1,234" in
    // Locale.US.
    return NumberFormat.getNumberInstance(overrideLocale).format(points)
  }

  /**
   * Formats a number and attaches the points term, e.g. "100 points" or "1 point".
   */
  @JvmOverloads
  fun pointsWithSuffix(
    points: Number,
    overrideRes: Res = res,
    overrideLocale: Locale = locale
  ): String {
    return formatPhrase(points, R.string.loyalty_points_with_suffix, overrideRes, overrideLocale)
  }

  /**
   * Lets the caller pass in their own resource id to attach points terminology to. The id must
   * contain a `{points}` token, and may optionally contain `{points_terminology}`,
   * `{singular_points_terminology}` and `{plural_points_terminology}` tokens.
   */
  @JvmOverloads
  fun formatPhrase(
    points: Number,
    phrase: Int,
    overrideRes: Res = res,
    overrideLocale: Locale = locale
  ): String {
    // {points} must be present, and the terminology tokens may be absent. The term is chosen from
    // points.toInt(), which truncates, so 1.5 gives "1.5" with the singular term.
    return overrideRes.phrase(phrase)
        .put("points", formatNumber(points, overrideLocale))
        .putOptional("points_terminology", getTerm(points.toInt()))
        .putOptional("singular_points_terminology", singular)
        .putOptional("plural_points_terminology", plural)
        .format()
        .toString()
  }

  /**
   * Formats a phrase with the plural term. The phrase may contain `{points_terminology}` and
   * `{plural_points_terminology}` tokens.
   */
  @JvmOverloads
  fun plural(
    phrase: Int,
    overrideRes: Res = res
  ): String {
    // Both tokens get the plural term, so {points_terminology} is never singular here.
    return overrideRes.phrase(phrase)
        .putOptional("points_terminology", plural)
        .putOptional("plural_points_terminology", plural)
        .format()
        .toString()
  }

  /**
   * Formats a phrase with the singular term. The phrase may contain a
   * `{singular_points_terminology}` token.
   */
  @JvmOverloads
  fun singular(
    phrase: Int,
    overrideRes: Res = res
  ): String {
    return overrideRes.phrase(phrase)
        .putOptional("singular_points_terminology", singular)
        .format()
        .toString()
  }

  fun getTerm(points: Int): String {
    // abs makes -1 singular as well as 1. Zero and every other count use the plural term.
    return if (abs(points) == 1) singular else plural
  }
}
